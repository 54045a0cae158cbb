/*
 * Holds typed references to the root RelativeLayout of activity_matters and the four views
 * MattersActivity uses: the add and ivFanhui icons, the tab strip and the pager. inflate builds
 * the view tree and hands it to bind, which looks up each view by id. bind fails fast with the
 * resource name of the first view it cannot find, so a layout missing any of them fails when the
 * binding is created rather than later when the view is used.
 */
package com.galtalio.module_matters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ijianji.lsx_ui_lib.TabLayout;
import com.galtalio.module_matters.R;

/**
 * This class contains a reference to the root view,
 * plus references to all views that have IDs.
 */
public final class ActivityMattersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivFanhui;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityMattersBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAdd,
            @NonNull ImageView ivFanhui, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ivAdd = ivAdd;
        this.ivFanhui = ivFanhui;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMattersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMattersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root by hand when asked; with attachToParent
        // true, parent must not be null because addView is called on it.
        View root = inflater.inflate(R.layout.activity_matters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMattersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup so that, on a break, it still names the view that was not
        // found; the lookup order decides which missing view is reported.
        missingId:
        {
            id = R.id.iv_add;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.iv_fanhui;
            ImageView ivFanhui = ViewBindings.findChildViewById(rootView, id);
            if (ivFanhui == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivityMattersBinding((RelativeLayout) rootView, ivAdd, ivFanhui, tabLayout,
                    viewpager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
