/*
 * Concrete binding for activity_hp_gong_ju_full_text: mapBindings fills a five-slot array from the
 * inflated tree, with slot 0 the root RelativeLayout and slots 1 to 4 the ids listed in
 * sViewsWithIds, and the constructor hands them to the superclass fields. setVariable stores
 * nothing and onFieldChange never asks for a rebind, so the cycle only tracks mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.module_hzd_host.R;

public class ActivityHpGongJuFullTextBindingImpl extends ActivityHpGongJuFullTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number is the index the private constructor reads, so full_back in slot 3
        // becomes fullBack and ivSetting in slot 4 becomes ivSetting.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_rainbow, 1);
        sViewsWithIds.put(R.id.text_normal, 2);
        sViewsWithIds.put(R.id.full_back, 3);
        sViewsWithIds.put(R.id.ivSetting, 4);
    }

    public ActivityHpGongJuFullTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 covers the root slot plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHpGongJuFullTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.hanks.htextview.rainbow.RainbowTextView) bindings[1]
            );
        // The root is exposed as layoutRoot, so its mapping tag is cleared through that field;
        // setRootTag then stores this binding on root.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which here only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
