/*
 * Shows an editable form for one stored ticket and writes the edited values back. The ticket is
 * looked up by the title passed in the launching intent, and its text fields and two images fill
 * the views. Date pickers set the start and end times, and the gallery replaces either image. The
 * bytes of each image are kept in posterBytes and ticketBytes until save. Saving runs only after
 * the reward-video ad callback, and it requires a non-blank title and address before it updates
 * the record in the background and closes the screen.
 */
package com.example.module_hzd_host.tickets

import android.app.DatePickerDialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.util.Calendar
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityTicketUpdateBinding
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

class TicketUpdateActivity : BaseMvvmActivity<ActivityTicketUpdateBinding, BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.activity_ticket_update
    }

    override fun initBR(): Int {
        return 0
    }

    /**
     * Built lazily on first use, with the activity passed as its context.
     */
    private val model: TicketsModel by lazy {
        TicketsModel(this)
    }

    /**
     * Holds the poster image as encoded bytes. It is filled from the stored record on load,
     * replaced when a new poster is picked, and passed unchanged to the update when the user picks
     * nothing.
     */
    var posterBytes: ByteArray? = null
    /**
     * Holds the ticket image as encoded bytes, with the same lifecycle as posterBytes.
     */
    var ticketBytes: ByteArray? = null


    override fun initView() {
        BaseUtils.setStatusBarLucency(this)
        AdUtils.getInstance().loadInformationFlowAd(this, binding.informationFlowContainer)
        binding.ivBack.setOnClickListener {
            finish()
        }

        // The title from the intent is both the lookup key here and the first argument to the
        // update on save, so renaming the ticket still finds the original record.
        val ticketTitle = intent.getStringExtra("ticketsBean")
        // The database lookup runs on the IO dispatcher, and the views are then filled on Main
        // because views may only be touched from the UI thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (ticketTitle != null) {
                val findTicketsWithTitle = model.findTicketsWithTitle(ticketTitle)
                withContext(Dispatchers.Main) {
                    // Only the first record that matches the title fills the form.
                    binding.etTitle.setText(findTicketsWithTitle?.get(0)?.title)
                    binding.etAddress.setText(findTicketsWithTitle?.get(0)?.address)
                    binding.tvStartTime.setText(findTicketsWithTitle?.get(0)?.starttime)
                    binding.tvEndTime.setText(findTicketsWithTitle?.get(0)?.endtime)
                    // Storing the loaded bytes means a save with no new image selection writes
                    // back the images already on the record.
                    posterBytes = findTicketsWithTitle?.get(0)?.imgposterarry
                    ticketBytes = findTicketsWithTitle?.get(0)?.imgticketarry

                    // The preview loads straight from the stored byte array, with the
                    // rounded-corner transform applied.
                    Glide.with(binding.ivPic.context)
                        .load(findTicketsWithTitle?.get(0)?.imgposterarry)
                        .transform(GlideRoundTransform(this@TicketUpdateActivity))
                        .into(binding.ivPic)

                    Glide.with(binding.ivPic2.context)
                        .load(findTicketsWithTitle?.get(0)?.imgticketarry)
                        .transform(GlideRoundTransform(this@TicketUpdateActivity))
                        .into(binding.ivPic2)
                }
            }
        }

        binding.tvStartTime.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // DatePicker months are zero-based, so +1 converts them for display. Picking the third
            // month (index 2) shows 3 between the year and day characters.
            val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
                binding.tvStartTime.setText("${selectedYear}年${selectedMonth + 1}月${selectedDay}日")
            }, year, month, day)
            datePickerDialog.show()
        }
        // Works the same as the start-time picker, but writes to the end-time field. The dialog
        // always opens on today, not on the stored date.
        binding.tvEndTime.setOnClickListener {
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
                binding.tvEndTime.setText("${selectedYear}年${selectedMonth + 1}月${selectedDay}日")
            }, year, month, day)
            datePickerDialog.show()
        }

        // Builds the storage permissions for the running API level. Level 33 and above use the
        // granular media permissions, and lower levels use the external-storage pair.
        binding.ivSeletPic.setOnClickListener {
            val permissionList = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= 33) {
                permissionList.add(android.Manifest.permission.READ_MEDIA_IMAGES)
                permissionList.add(android.Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // The gallery opens only from the callback that runs after the permission request, so
            // it is not reached before that request is made.
            AllowPermissionUseCase.requestWithPreviewDialogMulti(this, permissionList, "组合", "请开启权限") {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(1)
                    .forResult(object :
                        OnResultCallbackListener<LocalMedia> {
                        // setMaxSelectNum(1) limits the result to one item, so only index 0 is
                        // read.
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            val realPath = result[0]?.realPath
                            // A file the decoder cannot read (or no real path) keeps the image
                            // shown now.
                            val bitmap = BitmapFactory.decodeFile(realPath) ?: return
                            val outputStream = ByteArrayOutputStream()
                            // Re-encodes the decoded bitmap as PNG into memory, so posterBytes
                            // holds the picked image rather than a file path.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 80, outputStream)
                            posterBytes = outputStream.toByteArray()

                            // The preview loads from the file path, while the bytes saved later
                            // come from the re-encoded bitmap.
                            Glide.with(binding.ivPic.context)
                                .load(realPath)
                                .transform(GlideRoundTransform(this@TicketUpdateActivity))
                                .into(binding.ivPic)
                        }

                        // Cancelling leaves posterBytes and the preview as they were.
                        override fun onCancel() {
                        }
                    })
            }
        }

        // Mirrors the poster picker for the ticket image, writing to ticketBytes and ivPic2.
        binding.ivSeletPic2.setOnClickListener {
            val permissionList = ArrayList<String>()
            if (Build.VERSION.SDK_INT >= 33) {
                permissionList.add(android.Manifest.permission.READ_MEDIA_IMAGES)
                permissionList.add(android.Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                permissionList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            AllowPermissionUseCase.requestWithPreviewDialogMulti(this, permissionList, "组合", "请开启权限") {
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(false)
                    .setMaxSelectNum(1)
                    .forResult(object :
                        OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            val realPath = result[0]?.realPath
                            val bitmap = BitmapFactory.decodeFile(realPath) ?: return
                            val outputStream = ByteArrayOutputStream()
                            // Unlike the poster, the ticket image is encoded as JPEG at quality
                            // 80.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream)
                            ticketBytes = outputStream.toByteArray()
                            Glide.with(binding.ivPic2.context)
                                .load(realPath)
                                .transform(GlideRoundTransform(this@TicketUpdateActivity))
                                .into(binding.ivPic2)
                        }

                        // Cancelling keeps the current ticket image.
                        override fun onCancel() {

                        }
                    })
            }
        }

        binding.ivSave.setOnClickListener {
            // The whole save step sits inside the reward-ad callback, so nothing is checked or
            // written until that callback fires.
            AdUtils.getInstance().loadRewardVideoAdPop(this) {
                // Only the title and address are required after trimming. Start and end times may
                // be left empty and are saved as empty strings.
                if (binding.etTitle.text.trim().toString() != "" && binding.etAddress.text.trim().toString() != "") {
                    lifecycleScope.launch(Dispatchers.IO ) {
                        // Arguments go in this order: the original title as the key, then the new
                        // title, address, start time, end time, poster bytes and ticket bytes.
                        model.updateTicketsFun(
                            ticketTitle.toString(),
                            binding.etTitle.text.trim().toString(),
                            binding.etAddress.text.trim().toString(),
                            binding.tvStartTime.text.trim().toString(),
                            binding.tvEndTime.text.trim().toString(),
                            posterBytes!!,
                            ticketBytes!!
                        )
                        // The toast is shown and the activity finishes only after the update call
                        // returns on the IO coroutine.
                        ToastUtils.showShort("更新成功~")
                        finish()
                    }
                } else {
                    ToastUtils.showShort("请填写完整信息哦~")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the information-flow ad loaded in initView, after the base class has done its
        // own teardown.
        AdUtils.getInstance().destroyInformationFlowAd()
    }
}
