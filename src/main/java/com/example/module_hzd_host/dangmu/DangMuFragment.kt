/*
 * Lets the user set up the text display. It previews typed text live, switches between plain and
 * rainbow style, picks background and text colors from a color-wheel dialog and sets the size with
 * a seek bar. Picked values stay in the selected fields and only drive the preview. On submit they
 * are copied into the sent fields and passed as a bundle to DangMuActivity. initView sets the
 * defaults before it registers any listener.
 */
package com.example.module_hzd_host.dangmu

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.SeekBar
import android.widget.Toast
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.FragmentDangmuBinding
import com.example.module_ui_compose.adapter.hide
import com.example.module_ui_compose.adapter.show
import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.viewModel.BaseViewModel

class DangMuFragment : BaseMvvmFragment<FragmentDangmuBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.fragment_dangmu

    /**
     * Only the radio listener changes this, so a submit made before any check change sends rainbow
     * mode.
     */
    private var isCheckRainbow = true

    /**
     * These are written only at submit, from the selected values just before the bundle is built.
     */
    private var textColor = 0
    private var backColor = 0
    private var textSize = 0

    /**
     * Chosen in the dialogs and seek bar and shown in the preview, but not sent until submit.
     */
    private var selectedTextColor = 0
    private var selectedBackColor = 0
    private var selectedTextSize = 0

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        textColor = Color.RED
        backColor = Color.WHITE
        textSize = 80
        selectedBackColor = Color.WHITE
        selectedTextColor = Color.RED
        // The size defaults to 80, read as sp by the receiving TextView, until the seek bar
        // reports a change.
        selectedTextSize = 80
        initDialogListener()
    }

    override fun initBR(): Int {
        return 0
    }

    private fun initDialogListener() {
        //普通和彩虹选择的监听
        binding.radioGroup.setOnCheckedChangeListener { group, checkId ->
            if (checkId == R.id.radio_normal) {
                // Plain mode shows the color row and the tvZm preview and hides the rainbow
                // preview. Rainbow mode does the reverse. Any other checkId changes nothing.
                isCheckRainbow = false
                binding.textColorSet.visibility = View.VISIBLE
                binding.tvZm.show()
                binding.textRainbow.hide()
            } else if (checkId == R.id.radio_rainbow) {
                isCheckRainbow = true
                binding.textColorSet.visibility = View.GONE
                binding.tvZm.hide()
                binding.textRainbow.show()
            }
        }
        //输入内容监听
        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Both previews mirror every edit, so whichever one a mode switch makes visible
                // already holds the current text.
                binding.tvZm.text = s
                binding.textRainbow.text = s
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        //背景颜色选择
        binding.btBackColor.setOnClickListener {
            // The dialog opens on the last selected color rather than the last sent one.
            showColorPicker(selectedBackColor, true)
        }

        //文字颜色选择
        binding.btTextColor.setOnClickListener {
            showColorPicker(selectedTextColor, false)
        }

        //字体大小调整
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, b: Boolean) {
                // Progress is used directly as an sp size. With progress 40, the label shows 40
                // and both previews draw at 40sp. Progress 0 gives zero-size text.
                selectedTextSize = progress
                binding.tvFontSize.text = "" + selectedTextSize
                binding.tvZm.textSize = selectedTextSize.toFloat()
                binding.textRainbow.textSize = selectedTextSize.toFloat()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        //提交监听
        binding.btSubmit.setOnClickListener {
            // The empty check and navigation run inside the callback given to
            // loadRewardVideoAdPop, so they happen only when the ad utility calls it.
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                // TextUtils.isEmpty is true only for null or length 0, so text made only of spaces
                // passes and is sent.
                if (TextUtils.isEmpty(binding.editText.text)) {
                    Toast.makeText(requireContext(), "显示的文本内容不能为空", Toast.LENGTH_SHORT).show()
                } else {
                    val editTextString: String = binding.editText.text.toString()
                    backColor = selectedBackColor
                    textColor = selectedTextColor
                    textSize = selectedTextSize
                    val bundle = Bundle()
                    bundle.putInt("backColor", backColor)
                    bundle.putInt("textColor", textColor)
                    bundle.putInt("textSize", textSize)
                    bundle.putBoolean("isCheckRainbow", isCheckRainbow)
                    bundle.putString("textContent", editTextString)
                    // The bundle keys must match the extras DangMuActivity reads: backColor,
                    // textColor, textSize, isCheckRainbow and textContent.
                    navigateToWithBundle(DangMuActivity::class.java, bundle)
                }
            }
        }
    }

    /**
     * 显示颜色选择器的方法。
     *
     * @param color:数字类型，指定初始颜色。
     * @param isChooseBackColor：布尔类型，为 true 时选择背景颜色，否则选择文字颜色。
     */
    private fun showColorPicker(color: Int, isChooseBackColor: Boolean) {
        // The positive button stores the wheel's color in the field chosen by isChooseBackColor
        // and refreshes the buttons and preview. The negative button closes without changing
        // anything.
        ColorPickerDialogBuilder.with(requireContext())
            .initialColor(color)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .showBorder(false)
            .setPositiveButton("选择") { colorDialog, selectedColor, allColors ->
                //动态设置背景和文字颜色
                if (isChooseBackColor) {
                    selectedBackColor = selectedColor
                } else {
                    selectedTextColor = selectedColor
                }
                updateSelectedColor()
            }
            .setNegativeButton("取消") { colorDialog, which -> }
            .build()
            .show()
    }

    /**
     * The casts require both button backgrounds to be GradientDrawable; any other drawable type
     * throws ClassCastException. Both previews get the text color whichever mode is active.
     */
    private fun updateSelectedColor() {
        //背景颜色按钮和文字颜色按钮显示当前选择的颜色
        (binding.btBackColor.background as GradientDrawable).setColor(selectedBackColor)
        (binding.btTextColor.background as GradientDrawable).setColor(selectedTextColor)

        //预览区域的背景色和文字色
        binding.viewBg.setBackgroundColor(selectedBackColor)
        binding.tvZm.setTextColor(selectedTextColor)
        binding.textRainbow.setTextColor(selectedTextColor)
    }

}
