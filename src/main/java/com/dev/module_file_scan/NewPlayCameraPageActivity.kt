/*
 * Displays the image named by the "url" extra and saves what the image view shows into the
 * device's Pictures collection. initView loads the picture with Glide and wires the back and save
 * buttons. saveViewToGallery snapshots the view into a bitmap, inserts a MediaStore row, streams
 * PNG bytes into it, then toasts, closes the activity and asks the media scanner to index the URI.
 * It returns true on success. It returns false when the insert yields no URI or when writing
 * fails, and in the second case the empty row is removed.
 */
package com.dev.module_file_scan

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.dev.module_file_scan.databinding.ActivityNewCamerapageBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.viewModel.BaseViewModel

import java.io.IOException

class NewPlayCameraPageActivity : BaseMvvmActivity<ActivityNewCamerapageBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.activity_new_camerapage

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        binding.ivBack.setOnClickListener { finish() }
        val url = intent.getStringExtra("url")
        Glide.with(binding.ivPic.context).load(url)
            .into(binding.ivPic)

        binding.tvSave.setOnClickListener {
            saveViewToGallery(binding.ivPic, this)
        }

    }


    fun saveViewToGallery(view: View, context: Context): Boolean {
        view.isDrawingCacheEnabled = true
        // The copy is taken before the cache is switched off, because disabling it can discard the
        // cached bitmap.
        val bitmap = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false

        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }

        val resolver = context.contentResolver
        // A null URI skips writing and the method returns false.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        return uri?.let {
            try {
                resolver.openOutputStream(it).use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream!!)
                    outputStream.flush()
                }
                ToastUtils.showShort("保存成功")
                finish()
                // 通知媒体库更新
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, it))
                true
            } catch (e: IOException) {
                e.printStackTrace()
                // The row inserted above holds no image, so it is taken out of the gallery again.
                resolver.delete(it, null, null)
                false
            }
        } ?: false
    }

    override fun initBR() = 0
}
