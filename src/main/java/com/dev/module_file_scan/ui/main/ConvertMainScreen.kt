/*
 * Hosts the module's navigation graph inside a white Scaffold with no window insets and no
 * transition animations, and provides a bottom bar that appears only on top-level tabs. On the
 * Home route, an effect reads the caller's position and immediately navigates to one of four
 * conversion description screens. The Documents route shows ToolsScreen, and the scan,
 * image-processing and conversion graphs are registered into the same NavHost with the same
 * controller. ConvertBottomNav watches that controller's back stack to decide visibility and
 * selection, and each tab click navigates with state saving so switching tabs does not pile up
 * entries.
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
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.dev.module_file_scan.theme.colorFF1E6CFF
import com.dev.module_file_scan.theme.colorFFE1EBFF
import com.dev.module_file_scan.ui.file_convert.fileConvertNavigation
import com.dev.module_file_scan.ui.file_convert.navigateToConvertDescScreen
import com.dev.module_file_scan.ui.file_scan.fileScanGraph
import com.dev.module_file_scan.ui.file_scan.imageProcessGraph
import com.dev.module_file_scan.ui.tool.ToolsScreen

/**
 * 主屏幕
 */
@Composable
fun ConvertMainScreen(
    controller: NavHostController = rememberNavController(),
    startDestination: String = NavMenuItem.Home.route,
    position: Int = 0,
) {
    // Zero content insets mean innerPadding carries no system-bar padding, so each screen handles
    // its own insets.
    Scaffold(
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        // 通过导航控制器切换首页、工具页面
        NavHost(
            navController = controller,
            startDestination = startDestination,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            enterTransition = { EnterTransition.None }, // 禁用进入动画
            exitTransition = { ExitTransition.None }, // 禁用退出动画
            popEnterTransition = { EnterTransition.None }, // 禁用弹出进入动画
            popExitTransition = { ExitTransition.None } // 禁用弹出退出动画
        ) {
            composable(NavMenuItem.Home.route) {
                // Keyed on Unit, this runs once each time the Home destination enters composition,
                // not on every recomposition. Position values outside 0 to 3 match no branch and
                // leave the empty Home destination showing.
                LaunchedEffect(Unit) {
                    // 根据 position 直接进入对应的文件转换页面
                    when (position) {
                        // For example, position 0 passes source "PDF", target "Image" and the key
                        // "fp_pdf_pic". The other branches differ only in target and key.
                        0 -> navigateToConvertDescScreen(
                            controller,
                            "PDF",
                            "Image",
                            "fp_pdf_pic"
                        )

                        1 -> navigateToConvertDescScreen(
                            controller,
                            "PDF",
                            "Excel",
                            "fp_pdf_excel"
                        )

                        2 -> navigateToConvertDescScreen(
                            controller,
                            "PDF",
                            "Word",
                            "fp_pdf_word"
                        )

                        3 -> navigateToConvertDescScreen(
                            controller,
                            "PDF",
                            "PPT",
                            "fp_pdf_ppt"
                        )
                    }
                }
            }
            // The Documents tab renders ToolsScreen with the shared controller, so tools can push
            // into the graphs registered below.
            composable(NavMenuItem.Documents.route) {
                ToolsScreen(controller)
            }

            // 文件扫描相关导航
            fileScanGraph(controller)

            // 图片处理相关导航
            imageProcessGraph(controller)

            // 文件转换相关导航
            fileConvertNavigation(controller)
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ConvertBottomNavPreview() {
    // The preview renders BottomNav, not ConvertBottomNav; with a new controller and no graph the
    // destination is null, so the bar shows nothing.
    BottomNav(rememberNavController())
}

/**
 * 底部导航栏
 */
@Composable
fun ConvertBottomNav(navHostController: NavHostController) {
    // List order is the left-to-right tab order. These routes also decide whether the bar is
    // visible.
    val navItems = listOf(NavMenuItem.Home, NavMenuItem.Mine)

    // Collecting the back stack as state recomposes the bar whenever navigation changes the
    // current entry. The value is null before any graph is set.
    val navBackStackEntry by navHostController.currentBackStackEntryAsState()
    val currentDestination: NavDestination? = navBackStackEntry?.destination

    // 判断是否需要显示底栏
    val shouldShowBottomBar = navItems.any { tab ->
        // 直接比较路由字符串
        currentDestination?.route == tab.route
    }

    // When the current route is not one of the tabs, nothing is emitted and the bar takes no
    // space. This hides it on nested screens.
    if (shouldShowBottomBar) {
        Box(contentAlignment = Alignment.TopStart,) {
            NavigationBar(
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.White,
            ) {
                navItems.forEach { item ->
                    AddConvertNavItem(
                        item,
                        Color.Black,
                        currentDestination,
                        navHostController
                    )
                }
            }
        }
    }

}

@Composable
fun RowScope.AddConvertNavItem(
    item: NavMenuItem,
    color: Color,
    currentDestination: NavDestination?,
    navHostController: NavHostController
) {
    // This exact-route match drives the icon choice and label colour. The highlight below instead
    // checks the whole hierarchy, so it is also set when a parent graph's route matches.
    val isSelected = currentDestination?.route == item.route
    NavigationBarItem(
        selected = currentDestination?.hierarchy?.any { it.route == item.route } ?: false,
        onClick = {
            navHostController.navigate(item.route) {
                // Popping back to the graph's start destination, and saving the popped state,
                // keeps only one tab's stack above the start. If the graph has no start route,
                // nothing is popped.
                navHostController.graph.startDestinationRoute?.let { startRoute ->
                    popUpTo(startRoute) {
                        // Saved state is what restoreState brings back when the user returns to
                        // that tab.
                        saveState = true
                    }
                }
                // Avoid multiple copies of the same destination when reselecting the same item
                launchSingleTop = true
                // Restore state when reselecting a previously selected item
                restoreState = true
            }
        },
        icon = {
            if (item.iconVector != null) {
                // A single drawable is drawn as a tinted Icon, so the bar's selectedIconColor
                // applies to it. The caller passes Black here.
                Icon(
                    painter = painterResource(item.iconVector),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            } else {
                // Without an iconVector, the item must supply an icons pair or the !! throws. The
                // first drawable is used when selected and the second otherwise, drawn untinted as
                // an Image.
                Image(
                    painter = if (isSelected) painterResource(item.icons!!.first) else painterResource(
                        item.icons!!.second
                    ),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
            Spacer(modifier = Modifier.height(4.dp))
        },
        label = {
            Text(
                item.title,
                color = if (isSelected) colorFF1E6CFF else colorFFE1EBFF,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
        },
        alwaysShowLabel = true,
        colors = NavigationBarItemDefaults.colors(
            selectedIconColor = color,
        ),
    )
}
