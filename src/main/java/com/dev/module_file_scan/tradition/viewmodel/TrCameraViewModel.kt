package com.dev.module_file_scan.tradition.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_file_scan.ui.file_scan.action.CameraAction
import com.dev.module_picture_select.PhotoSelectorBuilder
import com.dev.module_picture_select.config.PhotoConfig
import com.jtkj.common.mvvm.viewmodel.BaseViewModel2
import com.torvato.lib_base.BaseApplication
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.io.File
import java.util.concurrent.Executors

/**
 * The recognition camera: one picture at a time, taken with CameraX or picked from the gallery;
 * [pictureFlow] hands it to the screen.
 */
class TrCameraViewModel : BaseViewModel2() {
    /**
     * Null means no picture. StateFlow drops a value equal to the current one, so the same Uri set
     * twice reaches collectors once.
     */
    private val _pictureFlow = MutableStateFlow<Uri?>(null)
    val pictureFlow: StateFlow<Uri?> = _pictureFlow

    private val _flashStateFlow = MutableStateFlow(false)
    val flashStateFlow: StateFlow<Boolean> = _flashStateFlow

    /**
     * One instance for the whole ViewModel: startCamera binds it, and takePicture and the flash
     * toggle act on that bound instance.
     */
    private val imageCapture: ImageCapture by lazy { ImageCapture.Builder().build() }

    fun startCamera(context: Context, previewView: PreviewView) {
        // Without a camera implementation (no camera on the device) the preview stays empty and
        // the gallery still works.
        val cameraProviderFuture = runCatching { ProcessCameraProvider.getInstance(context) }
            .onFailure { LogUtils.dTag("Failed to start camera", it) }.getOrNull() ?: return
        // Runs on the main thread, where CameraX expects binding, once the provider is ready.
        cameraProviderFuture.addListener({
            try {
                val cameraProvider = cameraProviderFuture.get()
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(previewView.surfaceProvider)
                // Clears earlier bindings so a repeated startCamera rebinds preview and capture
                // instead of adding to them.
                cameraProvider.unbindAll()
                // A context that is not a LifecycleOwner throws ClassCastException here, which the
                // catch below logs.
                cameraProvider.bindToLifecycle(
                    context as LifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture
                )
            } catch (exc: Exception) {
                LogUtils.dTag("Failed to bind camera", exc)
            }
        }, ContextCompat.getMainExecutor(context))
    }

    fun dispatch(action: CameraAction) {
        when (action) {
            CameraAction.TakeAPicture -> takePicture()
            CameraAction.FlashMode -> {
                // The flash mode is read from the flow after the flip, so the two stay in step.
                _flashStateFlow.value = !_flashStateFlow.value
                imageCapture.flashMode =
                    if (_flashStateFlow.value) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
            }
            // Single shots only: no side cropping or multi mode here.
            else -> Unit
        }
    }

    private fun takePicture() {
        // One new file per shot, named by the millisecond clock, in the app's own external files
        // folder.
        val file = File(
            BaseApplication.getApplication().getExternalFilesDir("image"),
            "RECO_IMG_${System.currentTimeMillis()}.jpg"
        )
        file.parentFile?.mkdirs()
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // A new single-thread executor per shot; the callbacks run on it, not on the main thread.
        imageCapture.takePicture(outputOptions, Executors.newSingleThreadExecutor(),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    // Falls back to the file's own Uri when savedUri is null.
                    _pictureFlow.value = outputFileResults.savedUri ?: Uri.fromFile(file)
                }

                override fun onError(exception: ImageCaptureException) {
                    LogUtils.dTag("拍照异常", exception)
                    // On failure pictureFlow keeps its previous value.
                    ToastUtils.showShort("拍照失败")
                }
            })
    }

    /** Opens the media picker for one photo. */
    fun pictureSelector(activity: Activity) {
        // maxCount and minCount of 1 ask for exactly one photo; only the first entry of the result
        // is used either way.
        PhotoSelectorBuilder.builder(activity).mode(PhotoConfig.Mode.PHOTO)
            .isCopyToPrivate(false).maxCount(1).minCount(1)
            .listener { list -> list.firstOrNull()?.let { _pictureFlow.value = Uri.parse(it.uri) } }
    }

    fun clearValues() {
        // Resetting to null lets the same Uri be emitted again on the next pick.
        _pictureFlow.value = null
    }
}
