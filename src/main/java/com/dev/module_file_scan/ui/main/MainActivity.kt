/*
 * Hosts the Compose MainScreen as this activity's content, and the companion start helper launches
 * the activity with an explicit Intent from the given Context.
 */
package com.dev.module_file_scan.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.torvato.lib_base.user.UserInfoUtils

class MainActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MainScreen()
        }
    }

    override fun onResume() {
        super.onResume()
        UserInfoUtils.getInstance().isVip
    }
}
