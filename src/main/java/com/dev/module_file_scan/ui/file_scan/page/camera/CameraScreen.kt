/*
 * Builds a camera capture screen in Compose: a CameraX PreviewView hosted through AndroidView, a
 * top bar with back and flash controls, and a bottom bar for switching between single and multiple
 * shot modes, opening the album, shooting and finishing. Taps are turned into CameraAction values
 * passed to CameraViewModel.dispatch, or into direct calls on the view model. The screen reads
 * vm.viewStates (a CameraState) back to tint the flash icon, highlight the mode and show the photo
 * count. In single mode a LaunchedEffect sends the lone photo to the edit screen, while in
 * multiple mode the user taps the finish button.
 */
package com.dev.module_file_scan.ui.file_scan.page.camera

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateRect
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.click
import com.dev.module_file_scan.theme.colorFF1E6CFF
import com.dev.module_file_scan.theme.colorFFF4F7F9
import com.dev.module_file_scan.ui.file_scan.action.CameraAction
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.text.style.TextAlign
import com.dev.module_file_scan.ui.file_scan.state.CameraState
import com.dev.module_image_processing.ui.theme.color1E6CFF

@Preview
@Composable
private fun CameraScreenPreview() {
    // fromEditScreen is false here, so back would take the finish-Activity path.
    CameraScreen(rememberNavController(), false)
}

@Composable
fun CameraScreen(navHostController: NavHostController, fromEditScreen: Boolean) {
    val context = LocalContext.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so camera state
    // and photos persist across recompositions of this screen.
    val vm: CameraViewModel = viewModel()

    // When opened from the edit screen, back returns there with an empty list, meaning no new
    // photos. Otherwise it finishes the host, but only when the context is itself an Activity. The
    // top bar's back icon repeats this same branch.
    BackHandler {
        if (fromEditScreen) {
            vm.startEditScreen(navHostController, listOf())
        } else {
            if (context is Activity) {
                context.finish()
            }
        }
    }

    // A single shot goes straight to the edit screen
    LaunchedEffect(vm.viewStates) {
        // The effect restarts whenever vm.viewStates is unequal to its previous key. For example,
        // after a shot in single mode leaves exactly one photo, size == 1 and navigation fires; an
        // empty list, or multiple mode, does nothing.
        if (vm.viewStates.isSingle && vm.viewStates.photosList.size == 1) {
            vm.startEditScreen(navHostController, vm.viewStates.photosList)
        }
    }

    Scaffold(
        topBar = {
            TopBar(
                vm.viewStates,
                {
                    if (fromEditScreen) {
                        vm.startEditScreen(navHostController, listOf())
                    } else {
                        if (context is Activity) {
                            context.finish()
                        }
                    }
                },
                { vm.dispatch(CameraAction.FlashMode) },
                { vm.dispatch(CameraAction.AutoSideScrap) }
            )
        },
        bottomBar = {
            BottomBar(
                { vm.pictureSelector(context) },
                { vm.dispatch(CameraAction.TakeAPicture) },
                { vm.dispatch(CameraAction.CameraModel(it)) },
                vm.viewStates.isSingle,
                vm.viewStates.photosList.size,
                { vm.startEditScreen(navHostController, vm.viewStates.photosList) }
            )
        },
        containerColor = Color.White,
    ) {
        // The factory runs only when the view is first created, so startCamera binds the camera to
        // this PreviewView once rather than on each recomposition. The Scaffold padding keeps the
        // preview between the two bars.
        AndroidView(
            factory = { PreviewView(context).also { view -> vm.startCamera(context, view) } },
            modifier = Modifier.padding(it)
        )
    }
}

@Composable
private fun TopBar(
    state: CameraState,
    onBackClick: () -> Unit,
    onFlashClick: () -> Unit,
    onClipClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .background(Color.White)
            .padding(top = 20.dp, bottom = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.icon_fh),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .click(ripple = true, onClick = onBackClick)
                .padding(10.dp)
        )
        // The weighted spacer takes all leftover width, pushing the flash icon to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        // The tint shows the flash state: blue when state.flashMode is true, light gray otherwise.
        Image(
            painter = painterResource(id = R.mipmap.module_file_scan_icon_sgd),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 20.dp)
                .click(ripple = true, onClick = onFlashClick),
            colorFilter = ColorFilter.tint(if (state.flashMode) color1E6CFF else Color.LightGray)
        )
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    BottomBar(
        {},
        {},
        {},
        true,
        1,
        {}
    )
}

@Composable
private fun BottomBar(
    onPhotoAlbumClick: () -> Unit,
    onPhotographClick: () -> Unit,
    onIsSingleClick: (Boolean) -> Unit,
    isSingle: Boolean,
    imageCount: Int,
    onCompleteClick: () -> Unit
) {
    val density = LocalDensity.current

    // The transition follows isSingle, so flipping modes animates the highlight instead of
    // jumping.
    val transition = updateTransition(targetState = isSingle, label = "BottomBar state")

    // The rectangle is in pixels and covers the left 90dp half for single and the right half for
    // multiple, 36dp tall. At density 2, single is (0,0)-(180,72) and multiple is
    // (180,0)-(360,72).
    val rect by transition.animateRect(label = "rectangle", targetValueByState = { single ->
        with(density) {
            if (single) {
                Rect(Offset(0f, 0f), Offset(90.dp.toPx(), 36.dp.toPx()))
            } else {
                Rect(Offset(90.dp.toPx(), 0f), Offset(180.dp.toPx(), 36.dp.toPx()))
            }
        }
    })

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(14.dp))
        // The 180x36dp box exactly fits the two 90dp labels. drawBehind paints the animated pill
        // under the text with a corner radius of half its height, so its ends are round.
        Box(
            Modifier
                .size(180.dp, 36.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(colorFFF4F7F9)
                .drawBehind { drawRoundRect(colorFF1E6CFF, rect.topLeft, rect.size, CornerRadius(rect.height / 2)) }
        ) {
            Row {
                // Each label is paired with the mode it selects. Its text is white when that mode
                // is current, so it sits on the blue pill, and dark gray otherwise.
                listOf("单张" to true, "多张" to false).forEach { (label, single) ->
                    Text(
                        label,
                        Modifier
                            .size(90.dp, 36.dp)
                            .wrapContentHeight()
                            .click(false) { onIsSingleClick(single) },
                        color = if (single == isSingle) Color.White else Color.DarkGray,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        Spacer(Modifier.height(20.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Three boxes of equal weight split the row into thirds: album, shutter and finish. An
            // empty third still keeps the shutter centered.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .click(true, onClick = onPhotoAlbumClick),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(painterResource(R.mipmap.module_file_scan_icon_xc), contentDescription = null)
                    Text("相册", color = Color.DarkGray, fontSize = 12.sp)
                }
            }
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The image aligns itself to Center, overriding the box's TopStart alignment.
                Image(
                    painter = painterResource(id = R.mipmap.module_file_scan_btn_photograph),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .click(false, onClick = onPhotographClick)
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                // The finish button appears only in multiple mode with at least one photo, e.g.
                // three photos show a count of 3.
                if (!isSingle && imageCount > 0) {
                    // clip and background come before both paddings, so the blue pill spans the
                    // text plus 10dp all round and 5dp more on the start side.
                    Text(
                        text = "完成（$imageCount）",
                        modifier = Modifier
                            .clip(RoundedCornerShape(22.dp))
                            .background(colorFF1E6CFF)
                            .align(Alignment.Center)
                            .padding(10.dp)
                            .padding(start = 5.dp)
                            .click(false, onClick = onCompleteClick),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }

        // Bottom gap below the shutter row.
        Spacer(Modifier.height(25.dp))
    }
}
