/*
 * Ties the model's loadingText to one modal dialog that is built on first use. A non-null text
 * shows the dialog with that text, and null dismisses it. onCreate creates the binding and content
 * view first, then the model and its observer, and only then runs initView, so initView can use
 * both binding and model. Later texts reuse the same dialog and label, and onDestroy dismisses it.
 */
package com.jtkj.common.mvvm.viewmodel

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity with a view model and a view binding: [createViewBinding] gives the content view,
 * [createViewModel] the model, then [initView] runs. The model's loading text shows in a dialog.
 */
abstract class BaseViewModelActivity2<VM : BaseViewModel2, VB : ViewBinding> : AppCompatActivity() {
    /**
     * lateinit: reading model or binding before onCreate sets them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var model: VM
    lateinit var binding: VB
    private var loadingDialog: Dialog? = null
    private var loadingLabel: TextView? = null

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createViewBinding()
        setContentView(binding.root)
        model = createViewModel()
        // The observer is bound to this activity's lifecycle, so it gets values only while the
        // activity is started and on the main thread, even though the model posts them from any
        // thread.
        model.loadingText.observe(this) { text -> if (text == null) hideLoadingDialog() else showLoadingDialog(text) }
        initView()
    }

    private fun showLoadingDialog(text: String) {
        // Built on the first text and reused afterwards, so each new text updates the same label.
        val dialog = loadingDialog ?: Dialog(this).apply {
            // Cannot be cancelled by the user; only a null text from hideLoading closes it.
            setCancelable(false)
            setContentView(LinearLayout(context).apply {
                gravity = Gravity.CENTER
                // These paddings are raw pixels, not dp.
                setPadding(48, 48, 48, 48)
                addView(ProgressBar(context))
                addView(TextView(context).apply { setPadding(32, 0, 0, 0) }.also { loadingLabel = it })
            })
        }.also { loadingDialog = it }
        // The text is set before show, so the dialog never appears with the old text.
        loadingLabel?.text = text
        dialog.show()
    }

    private fun hideLoadingDialog() {
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy, so the dialog's window does not outlive the activity.
        hideLoadingDialog()
        super.onDestroy()
    }
}
