/*
 * Lets the user build a new record from a title, a picked date, text content and one gallery
 * image, then stores it as a FanPaiiBean. A picked image is decoded, re-encoded as PNG and kept in
 * imageBytes for the save handler. Saving checks all four inputs, then on an IO coroutine rejects
 * a title that already exists before inserting and closing the screen.
 */
package com.example.module_hzd_host.ffRecord

import android.Manifest
import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.util.Calendar
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityFanfanRecordAddBinding
import com.example.module_hzd_host.db.FanPaiModel
import com.example.module_hzd_host.db.FanPaiiBean
import com.example.module_ui_compose.widget.GlideRoundTransform
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.utils.GlideEngine
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import com.torvato.lib_base.viewModel.BaseViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import java.io.ByteArrayOutputStream

class FanFanRecordAddActivity : BaseMvvmActivity<ActivityFanfanRecordAddBinding,BaseViewModel>() {

    /**
     * Created in initView, so it is set before any click handler can use it.
     */
    private var model: FanPaiModel? = null
    /**
     * Holds the encoded image from the latest pick that decoded; it stays null until one does, and
     * that blocks saving.
     */
    var imageBytes: ByteArray? = null

    override fun initLayout() = R.layout.activity_fanfan_record_add

    override fun initBR() = 0

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        binding.ivBack.setOnClickListener {
            finish()
        }

        model = FanPaiModel(this@FanFanRecordAddActivity)

        binding.tvTime.setOnClickListener {
            val calendar: Calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DATE)
            // Calendar months count from 0, so the callback adds 1 before formatting: a pick in
            // March arrives as 2 and shows as 3月.
            DatePickerDialog(this, { view, year, month, dayOfMonth ->
                binding.tvTime.text = "${year}年${month + 1}月${dayOfMonth}日"
            }, year, month, day).show()
        }

        binding.ivSeletPic.setOnClickListener {

            var permissionList: ArrayList<String>? = null

            // From API 33, broad storage access is replaced by read permissions for each media
            // type, so the list requested depends on the running version.
            if (Build.VERSION.SDK_INT  >= 33) {
                permissionList = arrayListOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,

                )
            } else {
                permissionList = arrayListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                )
            }


            // The gallery is opened inside this trailing lambda, so it runs only when this helper
            // invokes it.
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                this,
                permissionList,
                "组合",
                "请开启权限"
            ) {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            // Only one selection is allowed, so the first entry is the chosen
                            // image.
                            val localMedia = result[0]

                            val path = localMedia?.realPath

                            // A file the decoder cannot read (or no real path) keeps the previous
                            // pick, or none, so the save still asks for an image.
                            val bitmap = BitmapFactory.decodeFile(path) ?: return
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            // Whatever format the source had, the stored bytes are PNG, which is
                            // lossless, so quality 100 does not alter them.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                            imageBytes = byteArrayOutputStream.toByteArray()

                            // The preview is loaded from the file path with rounded corners, not
                            // from imageBytes.
                            Glide.with(binding.ivPic.context)
                                .load(path)
                                .transform(GlideRoundTransform(this@FanFanRecordAddActivity))
                                .into(binding.ivPic)
                        }

                        override fun onCancel() {}
                    })

            }
        }

        binding.ivSave.setOnClickListener {
            // A title, date or content that is blank after trimming, or no decoded image, stops
            // the save with a prompt.
            if (binding.etTitle.text.toString().trim() == "" || binding.tvTime.text.toString().trim() == "" || binding.etContent.text.toString().trim() == "" || imageBytes == null) {
                ToastUtils.showShort("请填写完整信息哦~")
                return@setOnClickListener
            }

            lifecycleScope.launch(Dispatchers.IO) {
                // Titles act as a unique key here: any existing record with the same trimmed title
                // blocks the insert.
                if (model?.findFanPaiWithTitle(binding.etTitle.text.toString().trim())!!.size > 0){
                    ToastUtils.showShort("该标题已存在，换一个吧~")
                }else{
                    model?.insertFun(
                        FanPaiiBean(
                        title = binding.etTitle.text.toString().trim(),
                        time = binding.tvTime.text.toString().trim(),
                        content = binding.etContent.text.toString().trim(),
                        imgarry = imageBytes!!))
                    ToastUtils.showShort("保存成功~")
                    // The screen closes only after a successful insert; a duplicate title leaves
                    // it open for editing.
                    finish()
                }
            }

        }

    }


}
