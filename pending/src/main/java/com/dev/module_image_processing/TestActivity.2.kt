package com.dev.module_image_processing

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dev.module_image_processing.ui.HandwrittenEraseScreen
import com.dev.module_image_processing.ui.ManipulationDetectionScreen
import com.dev.module_image_processing.ui.MoireRemoveScreen
import com.dev.module_image_processing.ui.WatermarkRemoveScreen

/**
 * Hosts one navigation graph with the home screen as the start destination, so the back stack is
 * never empty while a tool screen is shown.
 */
@Composable
private fun AppScreen()
{
    val navController: NavHostController = rememberNavController()
    NavHost(navController, startDestination = Screen.Home.route) {
        composable(Screen.Home.route) {
            HomeScreen(navController)
        }
        composable(Screen.WatermarkRemove.route) {
            // Each tool screen gets a back callback that pops to the previous entry, which is
            // always the home route when opened from it.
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

/**
 * Receives the shared controller so its entries can navigate to the tool routes above.
 */
@Composable
private fun HomeScreen(navController: NavHostController) {

}
