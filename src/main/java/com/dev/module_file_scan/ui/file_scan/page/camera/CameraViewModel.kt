/*
 * Keeps the camera screen state and turns each CameraAction into a state change or a capture.
 * startCamera binds a back-camera preview and one shared ImageCapture to the caller's lifecycle.
 * takePicture and setFlashMode use that same instance, so startCamera must bind it before shots
 * can succeed. Saved captures and gallery picks are added as Uris to photosList, which is capped
 * at 30 in multi mode. startEditScreen passes a Uri list on to the edit route and clears the list
 * in single mode.
 */
package com.dev.module_file_scan.ui.file_scan.page.camera

import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.ui.file_scan.action.CameraAction
import com.dev.module_file_scan.ui.file_scan.state.CameraState
import com.dev.module_file_scan.ui.main.NavRoute
import com.dev.module_file_scan.ui.main.RouteUtils
import com.dev.module_picture_select.PhotoSelectorBuilder
import com.dev.module_picture_select.config.PhotoConfig
import com.torvato.lib_base.BaseApplication
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 *
 * @Description: 相机预览 页面
 */
class CameraViewModel : ViewModel() {
    /**
     * Compose-observable state. Each change replaces it with a copy, so recomposition sees a new
     * instance.
     */
    var viewStates: CameraState by mutableStateOf(value = CameraState())
        private set

    private val _sourceRoute = MutableStateFlow("")
    val sourceRoute: StateFlow<String> = _sourceRoute.asStateFlow()

    /**
     * Created on first use and shared by binding, capture and flash changes. The target resolution
     * is a request, and CameraX picks the closest size the camera supports.
     */
    private val imageCapture: ImageCapture by lazy {
        val resolution = Size(2736, 3648) // 调整分辨率

        ImageCapture.Builder().setTargetResolution(resolution).build()
    }

    /**
     * Each action runs in its own coroutine on viewModelScope. None of the branches suspends, so
     * each change is applied on the main thread.
     */
    fun dispatch(action: CameraAction) {
        viewModelScope.launch {
            when (action) {
                CameraAction.TakeAPicture -> {
                    takePicture()
                }

                CameraAction.FlashMode -> {
                    setFlashMode()
                }

                is CameraAction.CameraModel -> {
                    // Switching mode drops photos collected so far, so neither mode starts with
                    // the other's leftovers.
                    viewStates = viewStates.copy(isSingle = action.isSingle, photosList = listOf())
                }

                CameraAction.AutoSideScrap -> {
                    viewStates = viewStates.copy(autoSideScrap = viewStates.autoSideScrap.not())

                }
            }
        }

    }

    /**
     * 开启拍照
     */
    fun startCamera(context: Context, previewView: PreviewView) {
        // The listener runs on the main executor, where binding must happen.
        // Without a camera implementation (no camera on the device) the preview stays empty and
        // the gallery still works.
        val cameraProviderFuture = runCatching { ProcessCameraProvider.getInstance(context) }
            .onFailure { LogUtils.dTag("Failed to bind camera", it) }.getOrNull() ?: return
        // Runs once the provider future completes. At that point get() returns without blocking.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            // 预览
            val preview = Preview.Builder().build()
            // The preview renders into the given PreviewView's surface.
            preview.setSurfaceProvider(previewView.surfaceProvider)

            // 默认后置
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // The LifecycleOwner cast is inside the try block. A context that is not a
            // LifecycleOwner is therefore caught and logged like any other binding failure.
            try {
                // Unbind use cases before rebinding
                cameraProvider.unbindAll()
                // Bind use cases to camera
                cameraProvider.bindToLifecycle(
                    context as LifecycleOwner, cameraSelector, preview, imageCapture
                )
            } catch (exc: Exception) {
                LogUtils.dTag("Failed to bind camera", exc)
            }

        }, ContextCompat.getMainExecutor(context))
    }

    /**
     * 拍照
     */
    private fun takePicture() {
        // This check applies in multi mode only. With 29 photos a 30th shot is allowed, and with
        // 30 the shot is refused.
        if (viewStates.isSingle.not() && viewStates.photosList.size > 29) {
            ToastUtils.showShort("已达最大上限~")
            return
        }

        // 照片获取 唯一路径
        val file = File(
            BaseApplication.getApplication().getExternalFilesDir("image"),
            "SCAN_IMG_${System.currentTimeMillis()}.jpg"
        )

        // Makes sure the target file exists before CameraX writes the JPEG into it.
        FileUtils.createOrExistsFile(file)

        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // The callback runs on the main thread, so saves of quick shots update viewStates one
        // after another.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(BaseApplication.getApplication()),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // The cap is checked again on save because several shots can be in flight.
                    // With 29 photos, two quick taps both pass the earlier check, but only the
                    // first save is added. This check also bounds the list in single mode.
                    if (viewStates.photosList.size < 30) {
                        // A null savedUri leaves the list unchanged.
                        outputFileResults.savedUri?.let { savedUri ->
                            viewStates = viewStates.copy(
                                photosList = viewStates.photosList.toMutableList().apply {
                                    add(savedUri)
                                }
                            )
                            LogUtils.dTag("拍照", viewStates.photosList)

                        }
                    }
                }

                // A failed capture is only logged, and viewStates stays as it was.
                override fun onError(exception: ImageCaptureException) {
                    // todo 进行异常处理
                    LogUtils.dTag("拍照异常", exception)
                }
            })


    }

    /**
     * 设置闪光灯
     */
    private fun setFlashMode() {
        // The state flips first, and the capture mode is then derived from the new value. This
        // keeps the UI flag and the camera setting in step.
        viewStates = viewStates.copy(flashMode = !viewStates.flashMode)
        imageCapture.flashMode =
            if (viewStates.flashMode) {
                ToastUtils.showShort("开启闪光灯")
                ImageCapture.FLASH_MODE_ON
            } else {
                ToastUtils.showShort("关闭闪光灯")
                ImageCapture.FLASH_MODE_OFF
            }
    }

    /**
     * 从相册选择照片
     */
    fun pictureSelector(context: Context) {
        // The context must be a FragmentActivity, or the cast throws.
        AllowPermissionUseCase.useGalleryImages(context as FragmentActivity, "333", "请开启必要权限") {
            // Uses the same multi-mode cap as takePicture.
            if (viewStates.isSingle.not() && viewStates.photosList.size > 29) {
                ToastUtils.showShort("已达最大上限~")
                return@useGalleryImages
            }

            // 类型 照片
            val selector =
                PhotoSelectorBuilder.builder(context).mode(PhotoConfig.Mode.PHOTO)
                    .isCopyToPrivate(false).maxCount(
                        if (viewStates.isSingle) 1 else 30 - viewStates.photosList.size
                    ).minCount(1)
            // Picked entries arrive as strings and are parsed into Uris. They are added after the
            // existing photos. For example, 12 photos in multi mode gives maxCount 18, so the
            // total can reach 30.
            selector.listener { picked ->
                viewStates = viewStates.copy(
                    photosList = viewStates.photosList.toMutableList().apply {
                        addAll(picked.map {
                            Uri.parse(it.uri)
                        })
                    }
                )

            }
        }
    }


    /**
     * 去到编辑页面
     */
    fun startEditScreen(
        navHostController: NavHostController,
        uriList: List<Uri>,
    ) {
        // Uris are passed to the edit route in string form.
        LogUtils.d("startEditScreen: ${uriList.size}")
        // 扫描成功，返回图片路径集合
        RouteUtils.navTo(
            navHostController,
            NavRoute.Edit,
            uriList.map { it.toString() })
        // Single mode clears the list after navigating, so a return to the camera starts empty.
        // Multi mode keeps the collected photos.
        if (viewStates.isSingle) {
            viewStates = viewStates.copy(photosList = listOf())
        }

    }
}
