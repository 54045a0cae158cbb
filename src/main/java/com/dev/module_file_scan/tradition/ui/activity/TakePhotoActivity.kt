/*
 * Shows a camera screen that previews, takes or picks an image and hands its uri to
 * TextRecognizeActivity. The static start methods set the global WhatReco.WHAT mode before
 * launching, so this one screen serves text, table and object recognition. initView starts the
 * camera preview in the view model, then subscribes to its picture and flash flows. Button clicks
 * become CameraAction dispatches or picker calls, and any resulting picture uri comes back through
 * pictureFlow.
 */
package com.dev.module_file_scan.tradition.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dev.module_file_scan.base.WhatReco
import com.dev.module_file_scan.databinding.ActivityTakePhotoBinding
import com.dev.module_file_scan.tradition.viewmodel.TrCameraViewModel
import com.dev.module_file_scan.ui.file_scan.action.CameraAction
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import com.jtkj.common.mvvm.viewmodel.BaseViewModelActivity2
import com.jtkj.common.utils.MyStatusBarUtils
import kotlinx.coroutines.launch

/**
 * 传统 相机 拍照界面
 */
class TakePhotoActivity : BaseViewModelActivity2<TrCameraViewModel, ActivityTakePhotoBinding>() {

    companion object {

        /**
         * 识别图片文字
         */
        @JvmStatic
        fun startRecoPicText(context: Context) {
            // The mode goes into WhatReco rather than the Intent, so it must be set before the
            // screen starts.
            WhatReco.WHAT = WhatReco.RECO_PIC_TEXT
            context.startActivity(Intent(context, TakePhotoActivity::class.java))
        }

        /**
         * 识别图片表格
         */
        @JvmStatic
        fun startRecoPicTable(context: Context) {
            WhatReco.WHAT = WhatReco.RECO_PIC_TABLE
            context.startActivity(Intent(context, TakePhotoActivity::class.java))
        }

        /**
         * 识别物品
         */
        @JvmStatic
        fun startRecoStuff(context: Context) {
            WhatReco.WHAT = WhatReco.RECO_PIC_STUFF
            context.startActivity(Intent(context, TakePhotoActivity::class.java))
        }
    }

    override fun createViewModel(): TrCameraViewModel {
        return ViewModelProvider(this).get(TrCameraViewModel::class.java)
    }

    override fun createViewBinding(): ActivityTakePhotoBinding {
        return ActivityTakePhotoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        MyStatusBarUtils.setStatusBar(this, "#ffffff")
        model.startCamera(this, binding.cameraPreview)
        initObserver()
        initListener()
    }

    private fun initObserver() {
        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed. Each
        // one has its own child coroutine because collect suspends and would otherwise block the
        // one after it.
        lifecycleScope.launch {
            launch {
                // 拍照后的图片Uri
                model.pictureFlow.collect { picUri ->
                    if (null != picUri) {
                        TextRecognizeActivity.start(this@TakePhotoActivity, picUri)
                        model.clearValues()
                    }
                }
            }

            launch {
                // 闪光模式
                model.flashStateFlow.collect { isOpen ->
                    binding.ivFlash.isSelected = isOpen
                }
            }
        }
    }

    private fun initListener() {
        // 点击 拍照
        binding.ivShutter.setOnClickListener {
            // Without camera permission the shot is not dispatched. The permission helper is
            // called instead with an empty callback, so the user has to tap again after granting
            // access.
            if (ContextCompat.checkSelfPermission(
                    this@TakePhotoActivity,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                AllowPermissionUseCase.useCamera(this@TakePhotoActivity, "相机", "请开启权限") {}
            } else {
                model.dispatch(CameraAction.TakeAPicture)
            }
        }

        // 点击 闪光模式
        binding.ivFlash.setOnClickListener {
            model.dispatch(CameraAction.FlashMode)
        }

        // 点击 返回
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 点击 选择图片
        binding.ivPickPhoto.setOnClickListener {
            // The picker is opened from the permission helper's callback rather than directly,
            // unlike the shutter, which checks its permission itself.
            AllowPermissionUseCase.useGalleryImages(this@TakePhotoActivity, "333", "请开启必要权限") {
                model.pictureSelector(this@TakePhotoActivity)
            }
        }
    }
}
