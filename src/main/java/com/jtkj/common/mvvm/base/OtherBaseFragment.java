package com.jtkj.common.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that inflates the layout of {@link #getContentViewId()} and then hands over to
 * {@link #initView(Bundle)}, where {@link #getContentView()} is the inflated view.
 */
public abstract class OtherBaseFragment extends Fragment {
    /**
     * Null until onCreateView has run.
     */
    private View contentView;

    public abstract int getContentViewId();

    public abstract void initView(Bundle savedInstanceState);

    public View getContentView() {
        return contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching here as well would add it twice.
        contentView = inflater.inflate(getContentViewId(), container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after the view exists, so getContentView() is non-null inside initView.
        initView(savedInstanceState);
    }
}
