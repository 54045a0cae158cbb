package com.dev.module_file_scan.tradition.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.dev.module_file_scan.bean.BaikeInfo
import com.dev.module_file_scan.bean.SimilarItem
import com.dev.module_file_scan.bean.StuffRecoResult
import com.dev.module_file_scan.databinding.FragmentStuffRecoResultMdscanBinding
import com.dev.module_file_scan.databinding.ItemStuffSimilarBinding
import com.dev.module_file_scan.tradition.viewmodel.TrTextRecognizeModel
import com.fenghuajueli.libbasecoreui.recycler.ViewBindAdapter
import com.fenghuajueli.libbasecoreui.recycler.bindAdapter
import com.google.gson.Gson
import com.jtkj.common.mvvm.viewmodel.BaseViewModelFragment2

/**
 * 文件描述：物体识别结果: the picture, each tag with its score, and the encyclopedia text of the
 * tags that have one.
 */
class StuffRecoResultFragment : BaseViewModelFragment2<TrTextRecognizeModel, FragmentStuffRecoResultMdscanBinding>() {

    companion object {
        private const val KEY_URI = "key_uri"

        /**
         * The uri travels in the arguments bundle, which the system keeps when it re-creates the
         * fragment, so initView can still load the picture.
         */
        fun newInstance(uri: Uri): StuffRecoResultFragment {
            val args = Bundle()
            args.putParcelable(KEY_URI, uri)
            val fragment = StuffRecoResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var adapterSimilar: ViewBindAdapter<SimilarItem, ItemStuffSimilarBinding>

    override fun createViewModel(): TrTextRecognizeModel {
        // Scoped to the activity, so this fragment reads the same ldaStuffRecoResult that other
        // screens of the activity set.
        return ViewModelProvider(requireActivity())[TrTextRecognizeModel::class.java]
    }

    override fun createViewBinding(): FragmentStuffRecoResultMdscanBinding {
        return FragmentStuffRecoResultMdscanBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView(containerView: View?) {
        Glide.with(this).load(arguments?.getParcelable<Uri>(KEY_URI)).into(binding.ivPicture)
        adapterSimilar = binding.rvSimilar.bindAdapter {
            onBindView { holder, item, _ ->
                holder.tvStuffName.text = item.tag
                // toInt truncates toward zero: a score of 0.876 shows 87% and sets the bar to 87.
                holder.tvSimilar.text = "${(item.score * 100).toInt()}%"
                holder.pb.progress = (item.score * 100).toInt()
            }
        }
        // Tied to the view's lifecycle, so updates stop once the view is destroyed; a null result
        // leaves the screen as it is.
        model.ldaStuffRecoResult.observe(viewLifecycleOwner) { it?.let(::showResult) }
        binding.tvShare.setOnClickListener {
            // Before any result has arrived the button does nothing.
            val result = model.ldaStuffRecoResult.value ?: return@setOnClickListener
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, describe(result))
            }
            startActivity(Intent.createChooser(intent, "分享识别结果"))
        }
    }

    private fun showResult(result: StuffRecoResult) {
        // The texts below are rebuilt with each result: child 0 stays, and those an earlier result
        // added are removed so they do not pile up.
        adapterSimilar.submitList(result.list)
        // The encyclopedia text of each tag that has one follows the list of tags.
        binding.llRecoResult.removeViews(1, binding.llRecoResult.childCount - 1)
        for (item in result.list) {
            // A tag whose baike_info is missing, unreadable or has an empty description adds no
            // text.
            val baike = baikeOf(item) ?: continue
            binding.llRecoResult.addView(TextView(requireContext()).apply {
                text = "${item.tag}：${baike.description}"
                // setPadding takes pixels, so the 16 is not scaled for screen density.
                setPadding(0, 16, 0, 0)
            })
        }
    }

    /** The tags, their scores and encyclopedia texts as plain text. */
    private fun describe(result: StuffRecoResult) = result.list.joinToString("\n") { item ->
        "${item.tag} ${(item.score * 100).toInt()}%" + (baikeOf(item)?.let { "\n${it.description}" } ?: "")
    }

    /** baike_info arrives as a JSON object (or null), read here as a [BaikeInfo]. */
    private fun baikeOf(item: SimilarItem): BaikeInfo? = item.baike_info?.let { info ->
        runCatching { Gson().let { it.fromJson(it.toJsonTree(info), BaikeInfo::class.java) } }.getOrNull()
            ?.takeIf { !it.description.isNullOrEmpty() }
    }
}
