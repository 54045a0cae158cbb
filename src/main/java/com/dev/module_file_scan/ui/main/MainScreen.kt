/*
 * Hosts the module's navigation. MainScreen builds a full-screen NavHost whose start route
 * forwards straight to a camera scan route, and it registers the destinations from fileScanGraph
 * and imageProcessGraph on the same controller. BottomNav and AddItem draw a bottom bar from
 * NavMenuItem values. They read the controller's current back stack entry to decide whether the
 * bar shows and which entry is highlighted. Tapping an entry navigates through that controller,
 * saving and restoring each tab's state, so the bar only tracks the host when it is given the same
 * controller.
 */
package com.dev.module_file_scan.ui.main

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.NavDestination.Companion.hierarchy
import com.dev.module_file_scan.theme.colorFF1E6CFF
import com.dev.module_file_scan.theme.colorFFE1EBFF
import com.dev.module_file_scan.ui.file_scan.fileScanGraph
import com.dev.module_file_scan.ui.file_scan.imageProcessGraph

@Composable
fun MainScreen(
    controller: NavHostController = rememberNavController(),
    startDestination: String = NavMenuItem.Home.route,
) {
    // Zero content insets keep the Scaffold from adding system-bar padding, and since no top or
    // bottom bar is passed, paddingValues stay zero.
    Scaffold(containerColor = Color.White, contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        NavHost(
            navController = controller,
            startDestination = startDestination,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None },
        ) {
            // The Home route draws no UI of its own. LaunchedEffect(Unit) runs when this entry
            // enters composition and navigates to the literal route below, so Home acts only as a
            // redirect.
            composable(NavMenuItem.Home.route) {
                // 首页直接跳转到相机扫描页
                LaunchedEffect(Unit) {
                    controller.navigate("module_file_scan/CAMERA/{HOME}")
                }
            }
            // Both graph builders add their destinations into this NavHost and get the same
            // controller.
            fileScanGraph(controller)
            imageProcessGraph(controller)
        }
    }
}

@Composable
private fun BottomNavPreview() {
    BottomNav(rememberNavController())
}

@Composable
fun BottomNav(navHostController: NavHostController) {
    val list = listOf(
        NavMenuItem.Home,
        NavMenuItem.Mine,
    )
    // Reading currentBackStackEntryAsState makes this composable recompose on each navigation, so
    // visibility and selection follow the back stack.
    val navBack = navHostController.currentBackStackEntryAsState().value
    val currentDestination = navBack?.destination
    // The bar appears only while the current route exactly equals Home's or Mine's route. On any
    // other screen, or when there is no entry yet, shouldShow is false and nothing is drawn.
    val shouldShow = list.any { it.route == currentDestination?.route }
    if (shouldShow) {
        Box(contentAlignment = Alignment.TopStart,) {
            NavigationBar(
                modifier = Modifier
                    .fillMaxWidth(),
                containerColor = Color(0xFFFFFFFF),
            ) {
                list.forEach { bottomNavigationItem ->
                    AddItem(bottomNavigationItem, Color.Black, currentDestination, navHostController)
                }
            }
        }
    }
}

@Composable
fun RowScope.AddItem(item: NavMenuItem, color: Color, currentDestination: NavDestination?, navHostController: NavHostController) {
    // selected is an exact route match and drives the icon image and label colour.
    // hierarchySelected also matches parent graphs and drives the bar's selection state. For
    // example, a destination nested inside a graph routed as item.route sets only
    // hierarchySelected.
    val selected: Boolean = currentDestination?.route == item.route
    val hierarchySelected =
        currentDestination?.hierarchy?.any { it.route == item.route } == true
    NavigationBarItem(
        selected = hierarchySelected, onClick = {
            navHostController.navigate(item.route) {
                // Popping up to the graph's start destination with saveState keeps only one tab
                // above the start and stores the popped tab's state for restoreState. If
                // startDestinationRoute is null, no pop happens and entries pile up.
                navHostController.graph.startDestinationRoute?.let { route ->
                    //保持导航状态
                    popUpTo(route) {
                        saveState = true
                    }
                }
                //重复点击只保留一个实例
                launchSingleTop = true
                //恢复之前保存的状态
                restoreState = true
            }
        }, icon = {
            if (item.iconVector != null) {
                // A vector icon is tinted by the item colours, using selectedIconColor = color
                // when selected.
                Icon(
                    painter = painterResource(item.iconVector),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            } else {
                // Without iconVector, icons must be non-null or the !! throws; first is drawn when
                // selected, second otherwise.
                Image(
                    painter = if (selected) painterResource(item.icons!!.first) else painterResource(item.icons!!.second),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
        },
        label = {
            Text(
                text = item.title,
                color = if (selected) colorFF1E6CFF else colorFFE1EBFF,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
        },

        alwaysShowLabel = true, colors = NavigationBarItemDefaults.colors(
            selectedIconColor = color,
        )
    )
}
