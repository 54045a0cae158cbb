/*
 * Holds typed references to one list row from item_matters: the root LinearLayout, the check and
 * delete icons, and the time and title texts that MattersItemAdapter fills and listens to. inflate
 * produces the row, and bind looks up the four views by id. bind throws NullPointerException with
 * the resource name of the first view it cannot find, so every holder the adapter builds has all
 * four views.
 */
package com.galtalio.module_matters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtalio.module_matters.R;

/**
 * This class contains a reference to the root view, plus references to all views that have IDs.
 */
public final class ItemMattersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemMattersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
            @NonNull ImageView ivDelete, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivDelete = ivDelete;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMattersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * MattersItemAdapter calls this with the RecyclerView as parent and false, so the row gets
     * layout params from the parent without being added to it; the RecyclerView adds the row
     * itself.
     */
    @NonNull
    public static ItemMattersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_matters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMattersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // id is reassigned before each search, so a break leaves it on the first missing view, in
        // the order check, delete, time, title.
        missingId:
        {
            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Succeeds only when the root is a LinearLayout; otherwise the cast throws.
            return new ItemMattersBinding((LinearLayout) rootView, ivCheck, ivDelete, tvTime,
                    tvTitle);
        }
        // Resolving the id to a name makes the exception identify the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
