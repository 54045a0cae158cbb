/*
 * Shows the table-recognition result: the dewarped page image, and a button that turns the
 * recognized table into an Excel file and shares it. Both the image and the table result are read
 * from the activity-scoped TrTextRecognizeModel, and this fragment only observes or reads that
 * state and never writes it.
 */
package com.dev.module_file_scan.tradition.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dev.module_file_scan.base.share
import com.dev.module_file_scan.databinding.FragmentPicTableRecoResultMdscanBinding
import com.dev.module_file_scan.tradition.viewmodel.TrTextRecognizeModel
import com.dev.module_file_scan.utils.toBitmap
import com.jtkj.common.mvvm.viewmodel.BaseViewModelFragment2
import kotlinx.coroutines.launch

/**
 * 文件描述：图片（表格）识别结果
 */
class PicTableRecoResultFragment : BaseViewModelFragment2<TrTextRecognizeModel, FragmentPicTableRecoResultMdscanBinding>() {

    companion object {
        /**
         * Attaches an empty argument Bundle, so the fragment carries no parameters and all of its
         * data comes through the shared model.
         */
        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = PicTableRecoResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The model is scoped to the activity rather than to the fragment, so every fragment in that
     * activity that asks for it gets the same instance and the same LiveData.
     */
    override fun createViewModel(): TrTextRecognizeModel {
        return ViewModelProvider(requireActivity())[TrTextRecognizeModel::class.java]
    }

    override fun createViewBinding(): FragmentPicTableRecoResultMdscanBinding {
        return FragmentPicTableRecoResultMdscanBinding.inflate(layoutInflater)
    }

    override fun initData() {

    }

    override fun initView(containerView: View?) {
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding.ivShareExcel.setOnClickListener {
            // The result is read at click time rather than observed. If there is no result yet, or
            // it has no excel string, the click does nothing and shows no toast.
            val result = model.ldaTableRecoResult.value
            result?.excel?.let {
                if(!it.isBlank()){
                    // The conversion runs in lifecycleScope, so it is cancelled if the fragment is
                    // destroyed. Each non-null file the flow emits is shared.
                    lifecycleScope.launch {
                        model.base64ToExcelThenShare(it).collect {
                            it?.share(requireActivity())
                        }
                    }
                }else{
                    ToastUtils.showShort("表格识别失败，请重试")
                }
            }
        }
    }

    private fun initObserver() {
        model.ldaEditImageState.observe(this) {
            try {
                // If the state or its image is null, null is passed to Glide. Errors from
                // converting or loading are caught and printed, so the observer does not crash.
                Glide.with(requireContext()).load(it?.dewarpImage?.toBitmap()).into(binding.ivPicture)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }


}
