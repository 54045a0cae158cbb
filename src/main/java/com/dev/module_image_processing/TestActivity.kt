/*
 * Hosts a Compose navigation graph for the image-processing tools. onCreate styles the status bar,
 * calls SecretkeyUtils.initSecretKeyList, then sets content. HomeScreen lists the tool screens and
 * navigates by Screen.route, and each tool screen gets a callback that calls navigateUp.
 */
package com.dev.module_image_processing

import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dev.module_image_processing.ui.HandwrittenEraseScreen
import com.dev.module_image_processing.ui.ManipulationDetectionScreen
import com.dev.module_image_processing.ui.MoireRemoveScreen
import com.dev.module_image_processing.ui.WatermarkRemoveScreen
import com.sy.lib_secretkey.SecretkeyUtils

class TestActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // actionBar is null under themes without an action bar, so hide is skipped.
        actionBar?.hide()
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE // 设置状态栏颜色
        // Light appearance draws dark status bar icons, so they stay visible on the white color
        // set above.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true // 设置状态栏文字颜色
        // Runs before setContent, so it has finished before any screen below is first composed.
        SecretkeyUtils.initSecretKeyList(application)
        setContent {
            MaterialTheme {
                AppScreen()
            }
        }
    }
}

@Composable
private fun AppScreen() {
    // rememberNavController keeps one controller across recompositions; the graph and HomeScreen
    // share it.
    val navController: NavHostController = rememberNavController()
    // Every route HomeScreen can navigate to is registered below; navigating to a route missing
    // from the graph throws IllegalArgumentException.
    NavHost(navController, startDestination = Screen.Home.route) {
        composable(Screen.Home.route) {
            HomeScreen(navController)
        }
        composable(Screen.WatermarkRemove.route) {
            // Pops this destination and returns to Home, since only HomeScreen navigates to the
            // tool screens.
            WatermarkRemoveScreen { navController.navigateUp() }
        }
        composable(Screen.ManipulationDetection.route) {
            ManipulationDetectionScreen { navController.navigateUp() }
        }

        composable(Screen.HandwrittenErase.route) {
            HandwrittenEraseScreen { navController.navigateUp() }
        }

        composable(Screen.MoireRemove.route) {
            MoireRemoveScreen { navController.navigateUp() }
        }
    }
}

@Composable
private fun HomeScreen(navController: NavHostController) {
    // One entry per tool route; the list names each screen by its label.
    Column {
        // Home is left out of the list. Because clickable comes before padding, the touch target
        // is the full-width row including its 16dp padding.
        listOf(Screen.WatermarkRemove, Screen.MoireRemove, Screen.HandwrittenErase, Screen.ManipulationDetection).forEach { screen ->
            Text(
                stringResource(screen.resourceId), fontSize = 18.sp,
                modifier = Modifier.fillMaxWidth().clickable { navController.navigate(screen.route) }.padding(16.dp)
            )
        }
    }
}
