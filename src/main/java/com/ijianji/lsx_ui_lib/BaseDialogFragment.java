/*
 * Gives dialog fragments a fixed setup path. onCreateView inflates getLayoutRes() without
 * attaching it, onViewCreated passes requireContext() to each init hook, and onStart sizes and
 * places the window. show(manager) uses the subclass's simple class name as the fragment tag.
 */
package com.ijianji.lsx_ui_lib;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog at the bottom of the screen, the full width, showing the layout of
 * {@link #getLayoutRes()}; subclasses set it up in initView, initEvent and initData, in that order.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract int getLayoutRes();

    public abstract void initView(Context context, View layoutView, AttributeSet attribute);

    public abstract void initEvent(Context context);

    public abstract void initData(Context context);

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView always gets a null AttributeSet, since the view comes from inflation here
        // rather than from XML attributes.
        initView(requireContext(), view, null);
        initEvent(requireContext());
        initData(requireContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // This is done in onStart because the dialog's window exists by then; WRAP_CONTENT lets
        // the height follow the inflated layout.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
