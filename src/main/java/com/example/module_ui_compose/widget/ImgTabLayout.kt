/*
 * Builds one equal-width TextView per title, each with layout weight 1, and links the tabs to a
 * ViewPager both ways. A tap sets pager.currentItem to the tab's index. The page listener and an
 * initial call to select recolor the tabs, blue for the current index and grey for the rest.
 */
package com.example.module_ui_compose.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager

/**
 * A row of tabs over a pager: a tap turns the pager, and the pager's page marks its tab.
 */
class ImgTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun setViewPager(pager: ViewPager, titles: List<String>) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                setOnClickListener { pager.currentItem = i }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        select(pager.currentItem)
    }

    private fun select(position: Int) {
        // Every child is cast to TextView, which holds as long as setViewPager is the only thing
        // adding children.
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(if (i == position) 0xFF1E88E5.toInt() else 0xFF757575.toInt())
        }
    }
}
