/*
 * Builds a page from a five-image local banner carousel, four tabs and a DangMuFragment placed in
 * the viewpager container. initView calls initBanner first, which refills the bannerlist field and
 * hands it to the XBanner. The XBanner's loadImage callback then draws each image through Glide.
 * Each tab passes its destination as the callback of AdUtils' reward video popup, and tab 2 routes
 * by ARouter path instead of by activity class.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.module_hzd_host.dangmu.DangMuContainerActivity
import com.example.module_hzd_host.dangmu.DangMuFragment
import com.example.module_hzd_host.databinding.FragmentTicketsStarpageBinding
import com.example.module_hzd_host.ffRecord.FanFanRecordActivity
import com.example.module_hzd_host.pickup.GoJieJiActivity
import com.example.module_ui_compose.net.model.WallPaperModel
import com.example.module_ui_compose.widget.GlideRoundTransform
import com.torvato.lib_ad.AdUtils
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.stx.xhb.androidx.entity.LocalImageInfo
import com.stx.xhb.androidx.transformers.Transformer

class TicketsStarPageFragment :BaseMvvmFragment<FragmentTicketsStarpageBinding,WallPaperModel>(){



    override fun initLayout(): Int {
        return R.layout.fragment_tickets_starpage
    }
    override fun initView(rootView: View?, savedInstanceState: Bundle?) {

        initBanner()

        binding.tvTab1.setOnClickListener {
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                navigateTo(GoJieJiActivity::class.java)
            }
        }
        binding.tvTab2.setOnClickListener {
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                // Routes by path string, so the target activity must be registered with ARouter
                // under exactly this path.
                ARouter.getInstance().build("/matters/route/MATTERS_ACTIVITY").navigation()
            }

        }
        binding.tvTab3.setOnClickListener {

            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                navigateTo(FanFanRecordActivity::class.java)
            }


        }
        binding.tvTab4.setOnClickListener {
            AdUtils.getInstance().loadRewardVideoAdPop(requireActivity()) {
                navigateTo(DangMuContainerActivity::class.java)
            }


        }

        // Uses replace rather than add, so running initView again swaps the container's fragment
        // instead of stacking a second DangMuFragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.viewpager, DangMuFragment()).commit()

    }


    private fun initBanner() {

        binding.xbanner.setIsClipChildrenMode(false)
        // Clearing first keeps the list at exactly five entries if initBanner runs again on the
        // same fragment instance.
        bannerlist.clear()
        bannerlist.add(LocalImageInfo(R.mipmap.a_shouye_ban_1))
        bannerlist.add(LocalImageInfo(R.mipmap.a_lbtu_ban_1))
        bannerlist.add(LocalImageInfo(R.mipmap.a_lbtu_ban_2))
        bannerlist.add(LocalImageInfo(R.mipmap.a_lbtu_ban_3))
        bannerlist.add(LocalImageInfo(R.mipmap.a_lbtu_ban_4))

        // With five images this is true, so auto play is on; it turns off only if the list shrinks
        // to one entry or none.
        binding.xbanner.setAutoPlayAble(bannerlist.size > 1)
        binding.xbanner.setBannerData(bannerlist)


        //设置XBanner页面切换特效
        binding.xbanner.setPageTransformer(Transformer.Flip)
        binding.xbanner.setPointsIsVisible(true)

        // The cast to LocalImageInfo holds because bannerlist, the data given to setBannerData,
        // contains only LocalImageInfo entries.
        binding.xbanner.loadImage { banner, model, view, position ->
            val info = model as LocalImageInfo
            (view as ImageView).scaleType = ImageView.ScaleType.CENTER_CROP
            Glide.with(mContext)
                .load(info.xBannerUrl)
                .transform(GlideRoundTransform(requireContext(), 10))
                .into(view)
        }

        binding.xbanner.setOnItemClickListener { banner, model, view, position ->

        }
    }



    /**
     * Shared by initBanner and the XBanner; it is declared after initView but initialized when the
     * fragment is constructed, so it exists before initView runs.
     */
    val bannerlist = mutableListOf<LocalImageInfo>()
    override fun initBR(): Int {
      return 0
    }

}
