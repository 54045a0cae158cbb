package com.dev.module_file_scan.utils

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.dev.module_file_scan.R
import com.dev.module_file_scan.tradition.ui.activity.TakePhotoActivity
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerScreen(
    modifier: Modifier,
    navHostController: NavHostController,
    banners: Array<Int> = arrayOf(
        R.mipmap.module_file_scan_new_banner_home_1,
        R.mipmap.module_file_scan_new_banner_home_3
    )
) {
    val context = LocalContext.current
    val pageCount = banners.size
    // The pager has as many pages as an Int holds and opens in the middle, so it can scroll on in
    // either direction; the mapping below turns the start page back into banner index 0.
    val startIndex = Int.MAX_VALUE / 2
    val pagerState = rememberPagerState(
        initialPage = startIndex,
        pageCount = { Int.MAX_VALUE },
    )
    val scope = rememberCoroutineScope()


    // The key true never changes, so the auto-scroll loop starts once and is cancelled when the
    // composable leaves the composition.
    LaunchedEffect(true) {
        scope.launch {
            // Move to the next page after a delay
            while (true) {
                delay(3000) // 3 seconds delay
                // Each step asks for the next page; the mapping below wraps it round to the first
                // banner after the last.
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
        }
    }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth(),
        pageSpacing =  20.dp,

    ) { index ->
        // Map the pager index back onto the banner list, relative to the start page
        val page = (index - startIndex).floorMod(pageCount)
        Image(
            painter = painterResource(id = banners[page]),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable {
                    when (banners[page]) {
                        R.mipmap.module_file_scan_new_banner_home_2 -> {

                        }

                        R.mipmap.module_file_scan_new_banner_home_1 -> {
                            // Both actions cast context to FragmentActivity, so this screen must
                            // be hosted in a FragmentActivity.
                            AllowPermissionUseCase.useCamera(context as FragmentActivity, "相机权限","请打开必要权限") {
                                navHostController.navigate("module_file_scan/CAMERA/HOME")
                            }
                        }

                        R.mipmap.module_file_scan_new_banner_home_3 -> {
                            AllowPermissionUseCase.useCamera(context as FragmentActivity, "相机权限","请打开必要权限") {
                                TakePhotoActivity.startRecoPicText(context)
                            }
                        }
                    }
                },
            contentScale = ContentScale.Inside,


        )
    }
}

/**
 * Gives a non-negative result for a positive divisor: (-1).floorMod(2) is 1, where -1 % 2 is -1. A
 * divisor of 0 returns the value unchanged, so it never divides by zero.
 */
private fun Int.floorMod(other: Int): Int = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}
