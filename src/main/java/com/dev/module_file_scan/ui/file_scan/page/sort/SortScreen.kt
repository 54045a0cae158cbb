/*
 * Shows the images in EditViewModel.editImageListState as a grid of numbered thumbnails that the
 * user can reorder by long-press dragging and remove with a close icon. SortScreen holds the
 * reorder state and hands each drag move to vm.switchPositions and each delete to vm.delete. The
 * grid is drawn from the view model's list, so those calls are what change it. SortItem draws one
 * cell and is where a drag begins. The back gesture, the top-bar back arrow and the finish text
 * all leave through onBack.
 */
package com.dev.module_file_scan.ui.file_scan.page.sort

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.TopBar
import com.dev.module_file_scan.base.click
import com.dev.module_file_scan.theme.colorFF1E6CFF
import com.dev.module_file_scan.theme.colorFFF4F7F9
import com.dev.module_file_scan.ui.file_scan.page.edit.EditViewModel
import com.dev.module_file_scan.ui.file_scan.state.EditImageState
import com.dev.module_file_scan.ui.main.NavRoute
import com.dev.module_file_scan.ui.main.RouteUtils
import com.dev.module_image_processing.ext.FixedAndAdaptive

import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyGridState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState

@Composable
fun SortScreen(navHostController: NavHostController, vm: EditViewModel) {
    // Catches the system back gesture so it goes through the same navigation as the top-bar
    // buttons.
    BackHandler { onBack(navHostController, vm) }
    Scaffold(
        topBar = {
            TopBar(onBackClick = { onBack(navHostController, vm) }, text = "排序") {
                // The finish label does the same thing as back, because each reorder or delete has
                // already been applied to the view model.
                Text(
                    "完成",
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 11.dp)
                        .click { onBack(navHostController, vm) }
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    color = colorFF1E6CFF,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        },
        content = {
            val state = rememberReorderableLazyGridState(onMove = { from, to ->
                vm.switchPositions(from, to)
            })
            LazyVerticalGrid(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
                    .background(colorFFF4F7F9)
                    .reorderable(state),
                state = state.gridState,
                columns = FixedAndAdaptive(fixedCount = 3, minSize = 106.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                contentPadding = PaddingValues(18.dp)
            ) {
                // Keys must be unique within a lazy grid, so two items with equal hashCode values
                // would clash. The ReorderableItem key must match this key so the library can
                // follow the dragged item. The shown number is 1-based, so index 0 is labelled 1.
                // The delete lambda captures the index from this composition.
                itemsIndexed(vm.editImageListState, key = { _, item -> item.hashCode() }) { index, item ->
                    ReorderableItem(state, key = item.hashCode()) { isDragging ->
                        SortItem(index + 1, item, isDragging, state) { vm.delete(index) }
                    }
                }
            }
        }
    )
}

/**
 * Navigates to NavRoute.Edit with an empty argument list. The sort result is carried by the shared
 * view model, not by route arguments.
 */
private fun onBack(navHostController: NavHostController, vm: EditViewModel) {
    RouteUtils.navTo(navHostController, NavRoute.Edit, emptyList<String>())
}

/**
 * A preview of one cell in its dragging state, so the 15 dp shadow shows. It uses a sample bitmap
 * and an identity ColorMatrix.
 */
@Composable
@Preview
private fun SortItemPreview() {
    // The onMove callback does nothing, because a single cell has nowhere to move.
    val state = rememberReorderableLazyGridState(onMove = { _, _ -> })
    SortItem(
        30,
        EditImageState("", ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_syqc), 0, ColorMatrix()),
        true,
        state
    ) {}
}

@Composable
private fun SortItem(number: Int, item: EditImageState, isDragging: Boolean, state: ReorderableLazyGridState, delete: () -> Unit) {
    // Animates the elevation between 0 and 15 dp while the item is lifted, so the shadow fades in
    // and out rather than jumping.
    val elevation = animateDpAsState(if (isDragging) 15.dp else 0.dp, label = "isDragging")
    // The drag starts only after a long press, so a short tap on the close icon still deletes. The
    // shadow comes before clip so the rounded shadow is drawn outside the clipped area and not cut
    // off.
    Box(
        Modifier
            .detectReorderAfterLongPress(state)
            .fillMaxWidth()
            .wrapContentHeight()
            .shadow(elevation.value, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))
    ) {
        // The fixed ratio gives every thumbnail the same height: a cell 106 dp wide is about 150
        // dp tall. Crop fills that box, and the item's color matrix is applied so the thumbnail
        // shows its color adjustments.
        Image(
            bitmap = item.dewarpImage,
            null,
            Modifier
                .fillMaxWidth()
                .aspectRatio(0.70666665f),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.colorMatrix(item.colorMatrix)
        )
        // The badge and the close icon share one row over the top of the image, pushed to opposite
        // corners.
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            // The intrinsic min sizing shrinks the badge to fit the number text.
            Box(
                Modifier
                    .width(IntrinsicSize.Min)
                    .height(IntrinsicSize.Min)
                    .padding(6.dp),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxSize stretches the badge background to the box's intrinsic size, so it
                // grows with longer numbers.
                Image(painterResource(R.drawable.module_file_scan_bg_sl_px), null, Modifier.fillMaxSize())
                Text(
                    number.toString(),
                    Modifier.padding(horizontal = 4.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif
                )
            }
            // Padding comes before size and click, so only the 17 dp icon responds to taps and the
            // 6 dp margin does not.
            Image(
                painterResource(R.drawable.module_file_scan_icon_gb_px),
                null,
                Modifier
                    .padding(6.dp)
                    .size(17.dp)
                    .click { delete() },
                alignment = Alignment.TopEnd
            )
        }
    }
}
