package com.torvato.lib_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * Binds the layout of [initLayout] as the content view, then hands over to [initView].
 */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var binding: VB

    protected abstract fun initLayout(): Int

    protected abstract fun initView()

    /** The BR id of the layout's model variable; 0 when the layout has none. */
    protected abstract fun initBR(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must have a <layout> root for a binding to be made.
        binding = DataBindingUtil.setContentView(this, initLayout())
        // Without a lifecycle owner, LiveData in binding expressions would never update the views.
        binding.lifecycleOwner = this
        initView()
    }
}
