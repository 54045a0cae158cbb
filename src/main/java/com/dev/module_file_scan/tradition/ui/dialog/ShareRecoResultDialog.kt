/*
 * Shows a bottom-sheet dialog that previews the latest edited image and lets the user pick Word or
 * TXT output for the recognized text. It reads the activity-scoped TrTextRecognizeModel once the
 * view exists, flattening the recognition lines into sbResult and observing the edit state for the
 * preview. A two-entry format list keeps a single selection through selectPos, which drives
 * saveAsFormat. Each share or save button does nothing while sbResult is null, and otherwise
 * launches shareWechat, shareQq, shareMore or saveToLocal in lifecycleScope.
 */
package com.dev.module_file_scan.tradition.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.TextRecoSave
import com.dev.module_file_scan.databinding.DialogShareRecoResultBinding
import com.dev.module_file_scan.databinding.ItemTextRecoResultShareFormatBinding
import com.dev.module_file_scan.tradition.viewmodel.TrTextRecognizeModel
import com.dev.module_file_scan.utils.toBitmap
import com.fenghuajueli.libbasecoreui.recycler.ViewBindAdapter
import com.fenghuajueli.libbasecoreui.recycler.bindAdapter
import com.fenghuajueli.libbasecoreui.recycler.hide
import com.fenghuajueli.libbasecoreui.recycler.show
import kotlinx.coroutines.launch

class ShareRecoResultDialog : DialogFragment() {
    lateinit var model: TrTextRecognizeModel
    private lateinit var binding: DialogShareRecoResultBinding
    /**
     * Stays null if the model held no recognition result when the view was created, which turns
     * all four buttons into no-ops.
     */
    internal var sbResult: StringBuilder? = null
    /**
     * Index of the one entry whose select flag is true; the click handler uses it to clear that
     * flag before moving on.
     */
    private var selectPos = 0
    private var listShareFormat = listOf(
        ShareFormat(R.mipmap.mdscan_icon_wordfx, "以Word格式分享", TextRecoSave.AS_DOC, true),
        ShareFormat(R.mipmap.mdscan_icon_txtfx, "以TXT格式分享", TextRecoSave.AS_TXT)
    )
    /**
     * True makes the dialog non-cancelable and shows flLoading; false reverses both.
     */
    val ldaLoading = MutableLiveData<Boolean>()
    private lateinit var adapterFormat: ViewBindAdapter<ShareFormat, ItemTextRecoResultShareFormatBinding>

    /**
     * Starts at AS_DOC to match the Word entry, which is the one built with select = true at index
     * 0, the same index selectPos starts on.
     */
    var saveAsFormat = TextRecoSave.AS_DOC

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialog)
    }

    override fun onStart() {
        super.onStart()
        // The dialog exists by onStart, so the window is pinned to the bottom at full width here.
        // The transparent background lets the layout draw its own edges.
        val window = dialog!!.window
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#00000000")))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogShareRecoResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initAdapter()
        initListener()
    }

    private fun initObserver() {
        // Uses the host activity as the ViewModel scope, so this dialog reads the same model
        // instance the activity holds.
        model = ViewModelProvider(requireActivity()).get(TrTextRecognizeModel::class.java)
        // Read once, so later results are not picked up. For example, lines "A" and "B" become
        // "A\nB\n", with a trailing newline.
        model.ldaTextRecoResult.value?.also {
            sbResult = StringBuilder()
            for (result in it.lines) {
                sbResult!!.append(result.text).append("\n")
            }
        }
        //最新的图（例如矫正后的图）:
        model.ldaEditImageState.observe(this) {
            // Runs again for each new edit state, so the preview follows the newest dewarped
            // image.
            Glide.with(this).load(it?.dewarpImage?.toBitmap()).into(binding.ivPicture)
        }
        ldaLoading.observe(this) {
            if (it) {
                isCancelable = false
                binding.flLoading.show()
            } else {
                isCancelable = true
                binding.flLoading.hide()
            }
        }
    }

    private fun initAdapter() {
        adapterFormat = binding.rvFormat.bindAdapter<ShareFormat, ItemTextRecoResultShareFormatBinding> {
            onBindView { holder, itemData, _ ->
                holder.ivFormatIcon.setImageResource(itemData.icon)
                holder.tvTitle.text = itemData.title
                holder.root.isSelected = itemData.select
            }
            onItemClick { _, _, position ->
                listShareFormat[selectPos].select = false
                selectPos = position
                listShareFormat[selectPos].select = true
                saveAsFormat = listShareFormat[selectPos].saveAs
                // The entries are changed in place rather than replaced, so every row is rebound
                // to refresh isSelected.
                adapterFormat.notifyDataSetChanged()
            }
        }
        // The adapter receives the same list instance that the click handler later mutates.
        adapterFormat.submitList(listShareFormat)
    }

    private fun initListener() {
        binding.tvShareWechat.setOnClickListener {
            val result = sbResult ?: return@setOnClickListener
            lifecycleScope.launch {
                shareWechat(this@ShareRecoResultDialog, result)
            }
        }
        binding.tvShareQQ.setOnClickListener {
            val result = sbResult ?: return@setOnClickListener
            lifecycleScope.launch {
                shareQq(this@ShareRecoResultDialog, result)
            }
        }
        binding.tvShareMore.setOnClickListener {
            val result = sbResult ?: return@setOnClickListener
            lifecycleScope.launch {
                shareMore(this@ShareRecoResultDialog, result)
            }
        }
        binding.tvSave2Local.setOnClickListener {
            // Only checks that a result exists; the text itself is not passed to saveToLocal.
            sbResult ?: return@setOnClickListener
            lifecycleScope.launch {
                saveToLocal(this@ShareRecoResultDialog)
            }
        }
    }

    /**
     * The fields are vars so that the selection can be flipped on the shared entries.
     */
    data class ShareFormat(
        var icon: Int,
        var title: String,
        var saveAs: Int,
        var select: Boolean = false
    )


}
