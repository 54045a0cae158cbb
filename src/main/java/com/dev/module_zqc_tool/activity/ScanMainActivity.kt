/*
 * Shows the scan and tool home fragments in one container above a tab row whose extra last tab
 * opens ScanRecordActivity instead of a page.
 */
package com.dev.module_zqc_tool.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dev.module_zqc_tool.R
import com.dev.module_zqc_tool.fragment.ScanHomeFragment
import com.dev.module_zqc_tool.fragment.ToolHomeFragment
import com.google.android.material.tabs.TabLayout

/**
 * The scan main screen: the scan home and the tool home over a row of tabs; the records tab
 * opens the scan records.
 */
class ScanMainActivity : AppCompatActivity() {
    /**
     * Factories rather than instances: each selection builds a new fragment, and a tab's position
     * indexes this list.
     */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "扫描" to ::ScanHomeFragment,
        "工具" to ::ToolHomeFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tabs = TabLayout(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(FrameLayout(context).apply { id = R.id.flContainer }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(tabs, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        })
        (pages.map { it.first } + "记录").forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // With two pages, positions 0 and 1 swap the fragment, while position 2, the
                // records tab, starts an activity.
                if (tab.position < pages.size) {
                    supportFragmentManager.beginTransaction().replace(R.id.flContainer, pages[tab.position].second()).commit()
                } else {
                    startActivity(Intent(this@ScanMainActivity, ScanRecordActivity::class.java))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Tapping the current tab again repeats the selection, rebuilding the page or
            // reopening the records.
            override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
        })
        // Tabs are added before the listener, so the first tab's automatic selection triggers
        // nothing; after a recreation the fragment manager restores the page itself.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.flContainer, pages[0].second()).commit()
    }
}
