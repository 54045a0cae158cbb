/*
 * The launcher swaps one of three home fragments into a container above a tab row, one tab per
 * entry of pages.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout

/**
 * The launcher: the home pages over a row of tabs.
 */
class MainActivity : AppCompatActivity() {
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "门票" to ::TicketsHomePageFragment,
        "追星" to ::TicketsStarPageFragment,
        "扫描" to ::TicketsScanPageFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = TabLayout(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = R.id.flContainer }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(tabs, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        // Added before the listener, so the first tab's automatic selection calls nothing; the
        // first page comes from show(0) below.
        pages.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting keeps the page as it is.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Skipped on recreation, when the fragment manager brings the last page back itself.
        if (savedInstanceState == null) show(0)
    }

    private fun show(position: Int) {
        // A new instance every time, so a page's earlier state is not kept when the user switches
        // back.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, pages[position].second()).commit()
    }
}
