/*
 * Shows the data as ImageView pages in a ViewPager, each filled by the XBannerAdapter given to
 * loadImage, with a TextView counter at the bottom end. While autoplay is on and the view is
 * attached, a Runnable moves one page on every 3000 ms, going from the last page back to the
 * first; the flag is read only by setBannerData and onAttachedToWindow.
 */
package com.stx.xhb.androidx

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.stx.xhb.androidx.transformers.Transformer

/**
 * Stand-in for XBanner (com.github.xiaohaibin:XBanner, not served here): a pager of images that
 * the caller loads, turning by itself every few seconds, with a "n/N" point indicator.
 */
class XBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface XBannerAdapter {
        fun loadBanner(banner: XBanner, model: Any, view: View, position: Int)
    }

    fun interface OnItemClickListener {
        fun onItemClick(banner: XBanner, model: Any, view: View, position: Int)
    }

    private val pager = ViewPager(context)
    private val points = TextView(context)
    private var data: List<Any> = emptyList()
    private var loader: XBannerAdapter? = null
    private var clickListener: OnItemClickListener? = null
    private var autoPlay = false
    private val turn = object : Runnable {
        override fun run() {
            if (data.isNotEmpty()) pager.currentItem = (pager.currentItem + 1) % data.size
            postDelayed(this, 3000)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(points, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM or android.view.Gravity.END))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showPoint(position)
        })
    }

    fun setIsClipChildrenMode(clip: Boolean) {
        clipChildren = clip
    }

    fun setAutoPlayAble(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setPointsIsVisible(visible: Boolean) {
        points.visibility = if (visible) VISIBLE else GONE
    }

    /** The flip and other page effects are not drawn; pages slide. */
    fun setPageTransformer(transformer: Transformer) {
    }

    fun setBannerData(data: List<Any>) {
        this.data = data
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = this@XBanner.data.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = ImageView(context)
                container.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                loader?.loadBanner(this@XBanner, this@XBanner.data[position], view, position)
                view.setOnClickListener { clickListener?.onItemClick(this@XBanner, this@XBanner.data[position], it, position) }
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        showPoint(0)
        removeCallbacks(turn)
        if (autoPlay && isAttachedToWindow) postDelayed(turn, 3000)
    }

    fun loadImage(loader: XBannerAdapter) {
        this.loader = loader
        pager.adapter?.notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        clickListener = listener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlay) postDelayed(turn, 3000)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turn)
        super.onDetachedFromWindow()
    }

    private fun showPoint(position: Int) {
        points.text = if (data.isEmpty()) "" else "${position + 1}/${data.size}"
    }
}
