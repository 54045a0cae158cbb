package com.dev.module_file_scan.ui.file_scan

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.dev.module_file_scan.base.viewModel
import com.dev.module_file_scan.ui.file_scan.page.camera.CameraScreen
import com.dev.module_file_scan.ui.file_scan.page.edit.EditScreen
import com.dev.module_file_scan.ui.file_scan.page.edit.EditViewModel
import com.dev.module_file_scan.ui.file_scan.page.sort.SortScreen
import com.dev.module_file_scan.ui.main.NavRoute
import com.dev.module_file_scan.ui.main.fromJson
import com.dev.module_image_processing.Screen
import com.dev.module_image_processing.ui.HandwrittenEraseScreen
import com.dev.module_image_processing.ui.ManipulationDetectionScreen
import com.dev.module_image_processing.ui.MoireRemoveScreen
import com.dev.module_image_processing.ui.WatermarkRemoveScreen

/**
 * The scan flow camera → edit → sort, as one nested graph so edit and sort share one
 * EditViewModel (scoped to the graph's entry). The camera's segment is whatever the caller
 * sends: "HOME" from the home tiles, "{HOME}" from MainScreen.
 */
fun NavGraphBuilder.fileScanGraph(navController: NavHostController) {
    navigation(startDestination = "${NavRoute.CAMERA}/{source}", route = NavRoute.PREFIX + "SCAN") {
        composable("${NavRoute.CAMERA}/{source}") {
            // No screen sends "Edit" today; it is the one source the camera returns to.
            CameraScreen(navController, it.arguments?.getString("source") == "Edit")
        }
        // The page uris come as the URI-encoded JSON list RouteUtils.navTo writes.
        composable("${NavRoute.Edit}/{uriList}") {
            // A missing argument gives an empty page list.
            val uriList = it.arguments?.getString("uriList")?.fromJson<List<String>>().orEmpty()
            // Edit and Sort both pass navController to the same viewModel call, which is what lets
            // Sort see Edit's pages.
            EditScreen(navController, uriList, it.viewModel<EditViewModel>(navController))
        }
        composable(NavRoute.Sort) {
            SortScreen(navController, it.viewModel<EditViewModel>(navController))
        }
    }
}

/** The image tools' routes (module_image_processing's Screen), each going back when done. */
fun NavGraphBuilder.imageProcessGraph(navController: NavHostController) {
    // navigateUp leaves the tool and returns to whichever screen opened it.
    composable(Screen.WatermarkRemove.route) { WatermarkRemoveScreen { navController.navigateUp() } }
    composable(Screen.MoireRemove.route) { MoireRemoveScreen { navController.navigateUp() } }
    composable(Screen.HandwrittenErase.route) { HandwrittenEraseScreen { navController.navigateUp() } }
    composable(Screen.ManipulationDetection.route) { ManipulationDetectionScreen { navController.navigateUp() } }
}
