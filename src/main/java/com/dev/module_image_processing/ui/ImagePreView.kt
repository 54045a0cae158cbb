/*
 * Shows a before/after comparison: the source image is drawn left of a vertical divider and the
 * result image right of it, both scaled to one fitted size, with a handle that drags the divider
 * horizontally. imageSize and dragX are the shared state; both are recomputed when srcImage
 * changes, and onSizeChanged re-fits and recenters the divider when the fitted size differs. A
 * drag only moves the divider if it began on the handle. computeSize supplies the
 * aspect-preserving fit from the parent's maximum constraints.
 */
package com.dev.module_image_processing.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dev.module_image_processing.R
import com.dev.module_image_processing.ext.ScreenState
import com.dev.module_image_processing.ui.theme.color7F000000

/**
 * Sample call with two bundled bitmaps in ShowPreview mode, so the divider, handle and both labels
 * are drawn.
 */
@Composable
private fun ImgPreview() {
    val srcImage = ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_syqc)
    val dstImage = ImageBitmap.imageResource(R.mipmap.module_img_process_img_clh_syqc)
    ImagePreView(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth(),
        srcImage = srcImage,
        dstImage = dstImage,
        screenState = ScreenState.ShowPreview,
        leftStr = "处理前",
        rightStr = "处理后"
    )
}

@Composable
fun ImagePreView(
    modifier: Modifier,
    srcImage: ImageBitmap?,
    dstImage: ImageBitmap?,
    screenState: ScreenState,
    leftStr: String,
    rightStr: String
) {
    BoxWithConstraints(
        modifier = modifier
    ) {
        val density = LocalDensity.current
        val painter = painterResource(R.drawable.module_img_process_icon_sliding)
        // The handle size is converted from dp to pixels once, because dragX, the clamp and the
        // hit test all work in pixels.
        val dragImageSize = remember {
            with(density) { Size(54.dp.toPx(), 32.dp.toPx()) }
        }
        // Initial fit from the constraints, so the Canvas has a real size on first layout before
        // onSizeChanged runs; computed again for each new source image.
        var imageSize by remember(srcImage) {
            mutableStateOf(
                computeSize(
                    srcImage,
                    with(density) { maxWidth.roundToPx() },
                    with(density) { maxHeight.roundToPx() }
                )
            )
        }
        // The divider starts at the horizontal middle, and moves back there whenever srcImage
        // changes because of the remember key.
        var dragX by remember(srcImage) { mutableStateOf(imageSize.width / 2f) }
        // Gates the drag deltas below; onDragStarted sets it from a hit test on the handle. It is
        // a plain captured var, not State, so changing it never triggers recomposition.
        var enabledDrag = remember { true }
        Canvas(modifier = Modifier
            .width(with(density) { imageSize.width.toDp() })
            .height(with(density) { imageSize.height.toDp() })
            .onSizeChanged {
                // The fit is recomputed from the constraints, not from the size reported here, so
                // it stays tied to the image's aspect ratio.
                val newSize = computeSize(
                    srcImage,
                    with(density) { maxWidth.roundToPx() },
                    with(density) { maxHeight.roundToPx() }
                )
                // Resets only on a real change, so a layout pass that gives the same fit keeps the
                // user's divider position.
                if (newSize != imageSize) {
                    imageSize = newSize
                    dragX = imageSize.width / 2f
                }
            }
            .draggable(
                state = rememberDraggableState { delta ->
                    if (enabledDrag) {
                        // The clamp keeps the whole handle inside the image: for a 1000 px wide
                        // image and a 108 px handle (54dp at density 2), dragX stays within
                        // 54..946.
                        dragX += delta
                        if (dragX < dragImageSize.width / 2f) {
                            dragX = dragImageSize.width / 2f
                        } else if (dragX > imageSize.width - dragImageSize.width / 2f) {
                            dragX = imageSize.width - dragImageSize.width / 2f
                        }
                    }
                },
                orientation = Orientation.Horizontal,
                startDragImmediately = false,
                onDragStarted = { offset ->
                    enabledDrag = Rect(
                        Offset(
                            dragX - dragImageSize.width / 2,
                            imageSize.height - imageSize.height * 0.08f - dragImageSize.height
                        ), dragImageSize
                    ).contains(offset)
                })) {
            // In ShowStart the source fills the full width and nothing else is drawn on the
            // canvas.
            val leftWidth = if (screenState == ScreenState.ShowStart) {
                imageSize.width.toFloat()
            } else {
                dragX
            }
            srcImage?.run {
                // Each image is scaled to the same imageSize, so the two halves line up pixel for
                // pixel and only the clip decides which one is visible.
                clipRect(0f, 0f, leftWidth, size.height) {
                    drawImage(this@run, dstSize = imageSize)
                }
            }
            if (screenState != ScreenState.ShowStart) {
                dstImage?.run {
                    // The result image covers from the divider to the right edge, completing the
                    // split that the left clip began.
                    clipRect(dragX, 0f, size.width, size.height) {
                        drawImage(this@run, dstSize = imageSize)
                    }
                }
                // A 2dp white line marks the split at dragX across the full image height.
                drawLine(
                    color = Color.White,
                    start = Offset(dragX, 0f),
                    end = Offset(dragX, imageSize.height.toFloat()),
                    strokeWidth = 2.dp.toPx()
                )
                // The handle sits horizontally centred on dragX with its bottom 8% of the height
                // above the image's bottom edge. onDragStarted tests the same rectangle, so
                // changing this offset there too keeps the hit test aligned.
                translate(
                    dragX - dragImageSize.width / 2,
                    imageSize.height - imageSize.height * 0.08f - dragImageSize.height
                ) {
                    with(painter) { draw(dragImageSize) }
                }
            }
        }
        // Labels appear only when a comparison is shown; the row matches the image width, and the
        // offsets pull each label 10dp inward from its edge.
        if (screenState != ScreenState.ShowStart) {
            Row(
                modifier = Modifier
                    .width(with(density) { imageSize.width.toDp() })
                    .wrapContentHeight()
                    .offset(y = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = leftStr,
                    modifier = Modifier
                        .offset(x = 10.dp)
                        .background(color7F000000, CircleShape)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif
                )
                Text(
                    text = rightStr,
                    modifier = Modifier
                        .offset(x = (-10).dp)
                        .background(color7F000000, CircleShape)
                        .padding(horizontal = 12.dp, vertical = 6.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }
    }
}

// Fits the image into the given bounds while keeping its aspect ratio
private fun computeSize(srcImage: ImageBitmap?, maxWidth: Int, maxHeight: Int): IntSize {
    // With no image the full bounds are returned unchanged.
    var width = maxWidth
    var height = maxHeight
    srcImage?.run {
        // The height comes from matching the image to the full width, using integer division, so
        // results are truncated. Example: a 2000x1000 image in 1080x1920 gives 1000*1080/2000 =
        // 540, which fits, so the result is 1080x540.
        val adjustedHeight = srcImage.height * maxWidth / srcImage.width
        if (adjustedHeight > maxHeight) {
            // If full width makes the image too tall, it is fitted to the height instead. Example:
            // a 1000x3000 image in 1080x1920 has an adjusted height of 3240 > 1920, so the width
            // becomes 1000*1920/3000 = 640, giving 640x1920.
            width = srcImage.width * maxHeight / srcImage.height
        } else {
            height = adjustedHeight
        }
    }
    return IntSize(width, height)
}
