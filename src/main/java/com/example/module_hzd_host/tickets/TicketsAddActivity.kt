/*
 * Collects one ticket record on a form: a title, an address, a start and an end date chosen in
 * date dialogs, and two images chosen from the gallery. Each image button first asks for media or
 * storage permissions, then opens a single-image gallery, decodes the picked file, keeps its
 * re-encoded bytes in a field and shows a rounded preview. Saving first shows a reward video ad
 * popup. Only in that popup's callback does it check that every field and both byte arrays are
 * filled. It then looks up the title on the IO dispatcher, inserts a new TicketsBean only if no
 * record has that title, and closes the screen.
 */
package com.example.module_hzd_host.tickets

import android.Manifest
import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.util.Calendar
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityTicketsAddPageBinding
import com.example.module_hzd_host.db.TicketsBean
import com.example.module_hzd_host.db.TicketsModel
import com.example.module_ui_compose.widget.GlideRoundTransform
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.BaseUtils
import com.torvato.lib_base.utils.GlideEngine
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import com.torvato.lib_base.viewModel.BaseViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import java.io.ByteArrayOutputStream
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The base view model is used only as a type parameter; all data access goes through the model
 * field.
 */
class TicketsAddActivity : BaseMvvmActivity<ActivityTicketsAddPageBinding, BaseViewModel>() {
    /**
     * Bytes of the picked poster (PNG) and ticket image (JPEG). Both stay null until a pick
     * succeeds, and saving requires both.
     */
    var posterBytes: ByteArray? = null
    var ticketBytes: ByteArray? = null

    override fun initLayout(): Int {
        return R.layout.activity_tickets_add_page
    }

    override fun initView() {
        BaseUtils.setStatusBarLucency(this)

        //加载信息流广告
        AdUtils.getInstance().loadInformationFlowAd(this, binding.informationFlowContainer)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The dialog opens on today's date. monthOfYear is zero-based, so a pick of year, 0, 5 is
        // shown as "…年1月5日". The date is stored only as this text.
        binding.tvStartTime.setOnClickListener {
            // 获取当前日期
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    // 处理日期选择逻辑
                    binding.tvStartTime.text = "${year}年${monthOfYear + 1}月${dayOfMonth}日"
                }, year, month, day
            )
            datePickerDialog.show()
        }

        // The end date is handled the same way as the start date. The two dates are kept as
        // separate strings and are not compared.
        binding.tvEndTime.setOnClickListener {
            // 获取当前日期
            val cal = Calendar.getInstance()
            val year = cal.get(Calendar.YEAR)
            val month = cal.get(Calendar.MONTH)
            val day = cal.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(
                this,
                { view, year, monthOfYear, dayOfMonth ->
                    // 处理日期选择逻辑
                    binding.tvEndTime.text = "${year}年${monthOfYear + 1}月${dayOfMonth}日"
                }, year, month, day
            )
            datePickerDialog.show()
        }

        binding.ivSeletPic.setOnClickListener {
            val permissions: MutableList<String> = ArrayList()
            // On Android 13 (TIRAMISU) and later, the READ_MEDIA_* permissions replace the old
            // storage permissions. Both branches request two permissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // The last lambda is the only path to the gallery, so the gallery opens only through
            // this permission helper.
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                this,
                permissions,
                "组合",
                "请开启权限",
                {
                    PictureSelector.create(this)
                        .openGallery(
                            SelectMimeType.ofImage()
                        )
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                          val path =  result.get(0)?.realPath
                                // A file the decoder cannot read (or no real path) keeps the
                                // previous pick, or none, so the save still asks for an image.
                                val bitmap = BitmapFactory.decodeFile(path) ?: return
                                val stream = ByteArrayOutputStream()
                                // PNG is lossless, so the quality value 80 has no effect. The
                                // bytes come from the decoded bitmap, not from the original file,
                                // so they may be larger than that file.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream)
                                posterBytes = stream.toByteArray()

                                // The preview loads the file path again instead of using
                                // posterBytes. It uses the same rounded transform as the second
                                // picker.
                                Glide.with(binding.ivPic.context)
                                    .load(path)
                                    .transform(GlideRoundTransform(this@TicketsAddActivity))
                                    .into(binding.ivPic)
                            }

                            override fun onCancel() {
                                // 操作取消回调
                            }
                        })
                },

                )

        }
        // This mirrors the first picker, but it fills ticketBytes and ivPic2.
        binding.ivSeletPic2.setOnClickListener {
            val permissions: MutableList<String> = ArrayList()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                this,
                permissions,
                "组合",
                "请开启权限",
                {
                    PictureSelector.create(this)
                        .openGallery(
                            SelectMimeType.ofImage()
                        )
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .isDisplayCamera(false)
                        .setMaxSelectNum(1)
                        .forResult(object : OnResultCallbackListener<LocalMedia?> {
                            override fun onResult(result: ArrayList<LocalMedia?>) {
                                val path =  result.get(0)?.realPath
                                val bitmap = BitmapFactory.decodeFile(path) ?: return
                                val stream = ByteArrayOutputStream()
                                // Unlike the poster, the ticket image is stored as lossy JPEG at
                                // quality 80.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                                ticketBytes = stream.toByteArray()
                                Glide.with(binding.ivPic2.context)
                                    .load(path)
                                    .transform(GlideRoundTransform(this@TicketsAddActivity))
                                    .into(binding.ivPic2)
                            }

                            override fun onCancel() {
                                // 操作取消回调
                            }
                        })
                },

                )
        }

        // Validation runs inside the ad callback, so the ad appears before an incomplete form is
        // rejected. The callback's timing is up to AdUtils.
        binding.ivSave.setOnClickListener {
            //加载激励弹窗广告
            AdUtils.getInstance().loadRewardVideoAdPop(this){
                //校验输入数据
                val etTitle = binding.etTitle.text.trim().toString()
                // Because of trim, a title made only of spaces counts as empty. Each failed check
                // returns from the ad lambda only and leaves the entered values in place.
                if(etTitle == ""){
                    ToastUtils.showShort("请填写完整信息哦~")
                    return@loadRewardVideoAdPop
                }
                val startTime = binding.tvStartTime.text.trim().toString()
                if(startTime == ""){
                    ToastUtils.showShort("请填写完整信息哦~")
                    return@loadRewardVideoAdPop

                }

                val endTime = binding.tvEndTime.text.trim().toString()
                if(endTime == ""){
                    ToastUtils.showShort("请填写完整信息哦~")

                    return@loadRewardVideoAdPop

                }
                val etAddress = binding.etAddress.text.trim().toString()
                if(etAddress == ""){
                    ToastUtils.showShort("请填写完整信息哦~")
                    return@loadRewardVideoAdPop

                }
                // Both arrays stay null until a pick decodes successfully, so this check fails if
                // either image was never picked or never decoded.
                if(posterBytes == null ||ticketBytes == null){
                    //用户未上传全部图片
                    ToastUtils.showShort("请填写完整信息哦~")
                    return@loadRewardVideoAdPop
                }
                // The title and the other fields are read from the views again here, trimmed,
                // instead of reusing the values checked above.
                lifecycleScope.launch(Dispatchers.IO) {
                    val sameTitle =  model.findTicketsWithTitle(binding.etTitle.text.trim().toString())
                    // Any existing record with the same trimmed title stops the save, and the form
                    // stays open for a new title.
                    if(sameTitle?.size!!>0){
                        ToastUtils.showShort("该标题已存在，换一个吧~")
                        return@launch
                    }
                    // The arguments are 0, then title, address, start text, end text, poster bytes
                    // and ticket bytes. The non-null assertions rely on the check above.
                    model.insertFun(TicketsBean(0,binding.etTitle.text.trim().toString(),binding.etAddress.text.trim().toString(),binding.tvStartTime.text.trim().toString(),binding.tvEndTime.text.trim().toString(),posterBytes!!,ticketBytes!!))
                    ToastUtils.showShort("保存成功~")
                    // The screen closes only after the insert call returns. After the
                    // duplicate-title toast, the screen stays open.
                    finish()
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the information-flow ad loaded in initView.
        AdUtils.getInstance().destroyInformationFlowAd()
    }

    /**
     * The model is created on first access, which happens inside the save coroutine on the IO
     * dispatcher. The default lazy mode synchronizes that first creation.
     */
    val model: TicketsModel by lazy {
        TicketsModel(this)
    }

    /**
     * 返回BR的Id
     *
     * @return Id
     */
    override fun initBR(): Int {
        // Returns 0 rather than a generated BR id.
        return 0
    }
}
