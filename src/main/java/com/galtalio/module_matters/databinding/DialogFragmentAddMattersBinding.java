/*
 * Holds typed references to the root LinearLayout of dialog_fragment_add_matters and its six views
 * with ids: the cancel icon, the name and description edit fields, the start and end time texts,
 * and the complete text. Both inflate overloads end in bind, which finds every view by id in a
 * fixed order. If any view is absent, bind throws NullPointerException naming the first one, so it
 * never returns a binding with a view missing.
 */
package com.galtalio.module_matters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
public final class DialogFragmentAddMattersBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final EditText etDesc;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvStartTime;

    private DialogFragmentAddMattersBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cancel, @NonNull EditText etDesc, @NonNull EditText etName,
            @NonNull TextView tvComplete, @NonNull TextView tvEndTime,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.etDesc = etDesc;
        this.etName = etName;
        this.tvComplete = tvComplete;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentAddMattersBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attach, so the root's layout attributes are
        // not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAddMattersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and attaching by hand keeps one inflate path for both cases; when
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.dialog_fragment_add_matters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAddMattersBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each lookup first stores its id, so breaking out leaves id on the first missing view: if
        // et_name is absent while cancel and et_desc exist, id is R.id.et_name when control
        // reaches the throw.
        missingId:
        {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.et_desc;
            EditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a LinearLayout or the
            // cast throws.
            return new DialogFragmentAddMattersBinding((LinearLayout) rootView, cancel, etDesc,
                    etName, tvComplete, tvEndTime, tvStartTime);
        }
        // The message carries the resource name rather than the number, so the failing view can be
        // read in the stack trace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
