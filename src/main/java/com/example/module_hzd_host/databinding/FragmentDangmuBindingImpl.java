/*
 * Concrete binding for the dangmu fragment layout: it gives each id-bearing view a slot number,
 * resolves all slots in one pass over the tree, and hands the views to the abstract parent. No
 * variables or observable fields are declared. The rebind cycle therefore reduces to a dirty flag
 * that invalidateAll sets, executeBindings clears, and hasPendingBindings tests under the same
 * lock.
 */
package com.example.module_hzd_host.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.module_hzd_host.R;

public class FragmentDangmuBindingImpl extends FragmentDangmuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout's ids use snake_case while the fields use camelCase, and only these slot
        // numbers link the two. For example, R.id.seek_bar goes to slot 10, and the constructor
        // reads bindings[10] as a SeekBar for seekBar. Slot 0 stays reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 1);
        sViewsWithIds.put(R.id.llSetting, 2);
        sViewsWithIds.put(R.id.viewBg, 3);
        sViewsWithIds.put(R.id.tvZm, 4);
        sViewsWithIds.put(R.id.text_rainbow, 5);
        sViewsWithIds.put(R.id.edit_text, 6);
        sViewsWithIds.put(R.id.radio_group, 7);
        sViewsWithIds.put(R.id.radio_rainbow, 8);
        sViewsWithIds.put(R.id.radio_normal, 9);
        sViewsWithIds.put(R.id.seek_bar, 10);
        sViewsWithIds.put(R.id.tv_font_size, 11);
        sViewsWithIds.put(R.id.bt_back_color, 12);
        sViewsWithIds.put(R.id.text_color_set, 13);
        sViewsWithIds.put(R.id.bt_text_color, 14);
        sViewsWithIds.put(R.id.bt_submit, 15);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentDangmuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: one root slot plus the 15 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDangmuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index here must match the slot assigned above. For example, bt_back_color was given
        // slot 12, and bindings[12] is the first argument, which becomes btBackColor.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (com.hanks.htextview.rainbow.RainbowTextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared first so that setRootTag can store this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial dirty mark makes the first rebind pass run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because there are no variables; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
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
            // Always reports success and ignores the value, because there is no variable to
            // assign.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so resetting the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
