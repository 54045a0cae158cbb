/*
 * Binding for the activity_pdf_page layout, holding its back ImageView and PDFView as final
 * fields. The static inflate and bind methods are the entry points. Each non-deprecated overload
 * fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that
 * takes an explicit component. That overload calls ViewDataBinding with
 * R.layout.activity_pdf_page. The class is abstract, and the object callers receive is whatever
 * the binding lookup returns for that layout, cast to this type.
 */
package com.torvato.module_setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_setting.R;
import com.github.barteksc.pdfviewer.PDFView;

public abstract class ActivityPdfPageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSspdfBack;
    @NonNull
    public final PDFView pdfView;

    /**
     * Subclasses pass the views they located in the inflated layout; both fields are set once
     * here.
     */
    protected ActivityPdfPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSspdfBack, PDFView pdfView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSspdfBack = ivSspdfBack;
        this.pdfView = pdfView;
    }

    @NonNull
    public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
        // A null root with attachToRoot false leaves the view without a parent until the caller
        // adds it.
        return ViewDataBinding.<ActivityPdfPageBinding>inflateInternal(inflater, R.layout.activity_pdf_page, null, false, component);
    }

    @NonNull
    public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfPageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityPdfPageBinding>inflateInternal(inflater, R.layout.activity_pdf_page, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPdfPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPdfPageBinding bind(@NonNull View view, Object component) {
        // The lookup uses the activity_pdf_page layout id, and its result is cast to this class.
        return (ActivityPdfPageBinding)bind(component, view, R.layout.activity_pdf_page);
    }
}
