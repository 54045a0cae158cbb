/*
 * Shows the text-recognition result: the dewarped page image, plus an editable text box holding
 * the recognized lines, with buttons to copy that text or open a share dialog. Both values come
 * from the activity-scoped TrTextRecognizeModel and are only observed here. The text box is
 * refilled on each result emission. Until that happens, the copy button takes whatever the user
 * has typed.
 */
package com.dev.module_file_scan.tradition.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.databinding.FragmentTextRecoResultMdscanBinding
import com.dev.module_file_scan.tradition.ui.dialog.ShareRecoResultDialog
import com.dev.module_file_scan.tradition.viewmodel.TrTextRecognizeModel
import com.jtkj.common.mvvm.viewmodel.BaseViewModelFragment2

/**
 * 文件描述：图片（文字）识别结果
 */
class PicTextRecoResultFragment : BaseViewModelFragment2<TrTextRecognizeModel, FragmentTextRecoResultMdscanBinding>() {

    companion object {
        /**
         * Attaches an empty argument Bundle, so nothing is passed in and the data arrives only
         * through the shared model.
         */
        fun newInstance(): PicTextRecoResultFragment {
            val args = Bundle()
            val fragment = PicTextRecoResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Activity scope means this is the same model instance that other fragments in the activity
     * obtain, so results set there appear here.
     */
    override fun createViewModel(): TrTextRecognizeModel {
        return ViewModelProvider(requireActivity())[TrTextRecognizeModel::class.java]
    }

    override fun createViewBinding(): FragmentTextRecoResultMdscanBinding {
        return FragmentTextRecoResultMdscanBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(containerView: View?) {
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding.tvCopy.setOnClickListener {
            // Copies whatever the box shows at that moment, including user edits, or the
            // placeholder text when nothing was recognized.
            ClipboardUtils.copyText(binding.etTextRecoResult.text.toString())
            ToastUtils.showShort("已复制")
        }

        binding.tvSave.setOnClickListener {

            // Checks the model's result rather than the box, so a null result stops here even if
            // the user has typed text into the box.
            if (model.ldaTextRecoResult.value == null) {
                ToastUtils.showShort("未识别到文字")
                return@setOnClickListener
            }
            // The dialog is shown with an empty tag and is given no arguments here.
            ShareRecoResultDialog().show(childFragmentManager, "")
        }
    }

    private fun initObserver() {
        model.ldaTextRecoResult.observe(this) {
            if (it != null) {
                // Every line gets a trailing newline, so lines "a" and "b" become "a\nb\n", which
                // ends in a blank line.
                val sb = StringBuilder()
                for (line in it.lines) {
                    sb.append(line.text).append("\n")
                }

                binding.etTextRecoResult.setText(sb.toString())

            } else {
                binding.etTextRecoResult.setText("未识别到文字")
            }


        }

        // The image is converted with asAndroidBitmap. A null state or image sets a null bitmap,
        // and any conversion failure is only printed.
        model.ldaEditImageState.observe(this) {
            try {
                binding.ivPicture.setImageBitmap(it?.dewarpImage?.asAndroidBitmap())
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


}
