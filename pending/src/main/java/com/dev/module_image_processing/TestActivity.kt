package com.dev.module_image_processing

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.sy.lib_secretkey.SecretkeyUtils

class TestActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // getActionBar returns null under themes without an action bar, so hide is skipped.
        getActionBar()?.hide()
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE // 设置状态栏颜色
        // Light status bar appearance gives dark icons, keeping them readable on the white bar.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true // 设置状态栏文字颜色
        // Secret keys are initialised before setContent so AppScreen finds them loaded on first
        // composition.
        SecretkeyUtils.initSecretKeyList(application)
        setContent {
            MaterialTheme {
                AppScreen()
            }
        }
    }
}
