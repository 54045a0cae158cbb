/*
 * Shows the text set up by the fragment: it reads the extras, shows either the rainbow or the
 * plain text view, then applies background color, text color, size and content. Missing extras
 * fall back to 0 or false.
 */
package com.example.module_hzd_host.dangmu

import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityDangmuBinding
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel

class DangMuActivity : BaseMvvmActivity<ActivityDangmuBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.activity_dangmu

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        // getIntExtra returns 0 for an absent key, and a color of 0 is fully transparent, so a
        // launch without extras gives a transparent background and zero-size text.
        val backColor: Int = intent.getIntExtra("backColor", 0)
        val textColor: Int = intent.getIntExtra("textColor", 0)
        val textSize: Int = intent.getIntExtra("textSize", 0)
        val isCheckRainbow: Boolean = intent.getBooleanExtra("isCheckRainbow", false)
        val textContent: String? = intent.getStringExtra("textContent")
        if (isCheckRainbow) {
            //选择彩虹色，显示颜色会渐变的显示
            binding.textRainbow.show()
            binding.textNormal.hide()
        } else {
            //选择普通，显示普通效果
            binding.textRainbow.hide()
            binding.textNormal.show()
        }
        setBackColor(backColor)
        setTextColor(textColor)
        setTextSize(textSize)
        // With no textContent extra, the text of both views is left as it is.
        textContent?.let { setTextContent(it) }
    }

    override fun initBR(): Int {
        return 0
    }

    private fun setBackColor(color: Int) {
        binding.rootLayout.setBackgroundColor(color)
    }

    private fun setTextColor(color: Int) {
        binding.textNormal.setTextColor(color)
    }

    private fun setTextSize(size: Int) {
        // TextView.setTextSize(Float) reads the value as sp, so a size of 80 from the fragment
        // draws 80sp text in both views.
        binding.textRainbow.setTextSize(size.toFloat())
        binding.textNormal.setTextSize(size.toFloat())
    }

    private fun setTextContent(content: String) {
        binding.textRainbow.text = content
        binding.textNormal.text = content
    }

}
