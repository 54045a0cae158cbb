package com.torvato.lib_base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.torvato.lib_base.viewModel.BaseViewModel

/**
 * Inflates the layout of [initLayout] through data binding and hands over to [initView].
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var mContext: Context

    abstract fun initLayout(): Int

    abstract fun initView(rootView: View?, savedInstanceState: Bundle?)

    /** The BR id of the layout's model variable; 0 when the layout has none. */
    abstract fun initBR(): Int

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    fun navigateTo(target: Class<*>) {
        startActivity(Intent(mContext, target))
    }

    /** The bundle's entries become the started activity's extras. */
    fun navigateToWithBundle(target: Class<*>, bundle: Bundle) {
        startActivity(Intent(mContext, target).putExtras(bundle))
    }
}
