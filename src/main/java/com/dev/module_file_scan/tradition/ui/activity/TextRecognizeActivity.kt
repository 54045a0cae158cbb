/*
 * Shows a picture given by URI and runs one of three recognitions (text, table or object), chosen
 * by the shared WhatReco.WHAT value, then places a result fragment in flContent. start() puts the
 * URI in the intent, and initView reads it back. For text and table, initView asks the model to
 * process the image. The model's ldaEditImageState result is cached in mEditImageState and shown.
 * A tap on tvStartReco sends that cached state, or the raw URI for objects, to the model. Each
 * result LiveData then either swaps in the matching fragment or shows a failure toast.
 */
package com.dev.module_file_scan.tradition.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.WhatReco
import com.dev.module_file_scan.databinding.ActivityTextRecognizeMdscanBinding
import com.dev.module_file_scan.tradition.ui.fragment.PicTableRecoResultFragment
import com.dev.module_file_scan.tradition.ui.fragment.PicTextRecoResultFragment
import com.dev.module_file_scan.tradition.ui.fragment.StuffRecoResultFragment
import com.dev.module_file_scan.tradition.viewmodel.TrTextRecognizeModel
import com.dev.module_file_scan.ui.file_scan.state.EditImageState
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils

class TextRecognizeActivity : BaseViewModelActivity2<TrTextRecognizeModel, ActivityTextRecognizeMdscanBinding>() {
    /**
     * Set once in initView from the intent extra and null if the extra is absent; the later !!
     * uses would then throw.
     */
    private var mCurUri: Uri? = null
    override fun createViewModel(): TrTextRecognizeModel {
        return ViewModelProvider(this)[TrTextRecognizeModel::class.java]
    }

    override fun createViewBinding(): ActivityTextRecognizeMdscanBinding {
        return ActivityTextRecognizeMdscanBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        // From API 33 the typed getParcelableExtra overload is used; older levels fall back to the
        // untyped one.
        mCurUri = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getParcelableExtra(KEY_URI, Uri::class.java)
        } else {
            intent?.getParcelableExtra(KEY_URI)
        }
        setPageTitle()
        // Observers are registered before handleImage is called, so they are attached when the
        // processed image state is posted.
        initObserver()
        initListener()
        // Object recognition sends the raw URI and skips image processing, so only the picture is
        // loaded here.
        if (WhatReco.WHAT == WhatReco.RECO_PIC_STUFF) {
            Glide.with(this).load(mCurUri).into(binding.ivPicture)
        } else {
            // Throws a NullPointerException when the activity was started without a URI.
            model.handleImage(this, mCurUri!!.toString())
        }
    }


    private fun setPageTitle() {
        // This when has no else branch, so any other WhatReco.WHAT keeps the title from the
        // layout.
        when (WhatReco.WHAT) {
            WhatReco.RECO_PIC_TEXT -> {
                //文字识别
                binding.tvTitle.text = "文字识别"
            }

            WhatReco.RECO_PIC_TABLE -> {
                //表格识别
                binding.tvTitle.text = "表格识别"
            }

            WhatReco.RECO_PIC_STUFF -> {
                //拍照识物
                binding.tvTitle.text = "拍照识物"
            }
        }
    }

    /**
     * 处理的图片数据
     */
    private var mEditImageState: EditImageState? = null
    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvStartReco.setOnClickListener {
            when (WhatReco.WHAT) {
                WhatReco.RECO_PIC_TEXT -> {
                    //文字识别
                    val state = mEditImageState ?: return@setOnClickListener
                    model.recognizeText(state)
                }

                WhatReco.RECO_PIC_TABLE -> {
                    //表格识别
                    val state = mEditImageState ?: return@setOnClickListener
                    model.recognizePicTable(state)
                }

                WhatReco.RECO_PIC_STUFF -> {
                    //拍照识物
                    model.recoStuff(mCurUri!!)
                }

                else -> {
                    // Any other WhatReco.WHAT only shows a toast.
                    ToastUtils.showShort("未识别到内容，请重试")
                }
            }
        }
    }

    private fun initObserver() {
        // Each result observer treats a non-null value as success and replaces whatever is in
        // flContent, so only one result fragment is shown at a time; a null value only shows a
        // toast.
        model.ldaStuffRecoResult.observe(this) {
            if (it != null) {
                binding.flContent.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction().replace(
                    R.id.flContent, StuffRecoResultFragment.newInstance(mCurUri!!)
                ).commit()
            } else {
                ToastUtils.showShort("物体识别失败~")
            }
        }
        model.ldaTableRecoResult.observe(this) {
            if (it != null) {
                binding.flContent.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction().replace(
                    R.id.flContent, PicTableRecoResultFragment.newInstance()
                ).commit()
            } else {
                ToastUtils.showShort("识别表格失败~")
            }
        }
        model.ldaTextRecoResult.observe(this) {
            if (it != null) {
                binding.flContent.visibility = View.VISIBLE
                supportFragmentManager.beginTransaction().replace(
                    R.id.flContent, PicTextRecoResultFragment.newInstance()
                ).commit()
            } else {
                ToastUtils.showShort("识别文字失败~")
            }
        }
        model.ldaEditImageState.observe(this) {
            try {
                // The state is stored before the bitmap conversion, so recognition can still use
                // it even if displaying the image fails below.
                mEditImageState = it
                // A null state clears the image; asAndroidBitmap throws for an ImageBitmap that is
                // not Android-backed, which the catch logs.
                binding.ivPicture.setImageBitmap(it?.dewarpImage?.asAndroidBitmap())
            } catch (t: Throwable) {
                t.printStackTrace()
                LogUtils.d("转成bitmap出错")
            }
        }
    }

    companion object {
        /**
         * The same key is used to write the extra in start() and to read it in initView.
         */
        private const val KEY_URI = "key_uri"

        @JvmStatic
        fun start(context: Context, uri: Uri) {
            val intent = Intent(context, TextRecognizeActivity::class.java)
            intent.putExtra(KEY_URI, uri)
            context.startActivity(intent)
        }
    }
}
