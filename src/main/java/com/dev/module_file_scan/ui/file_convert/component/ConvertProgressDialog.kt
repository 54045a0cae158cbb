/*
 * Shows a modal progress dialog while an image-processing job runs, driven by changes to
 * ImageProcessState. A LaunchedEffect keyed on the state sets two saveable flags: visible shows
 * the dialog on Start, and animSwitch, set on Success, animates a fill fraction from 0 to 1 over
 * 800 ms. When that animation ends, its listener hides the dialog and calls onFinished, so the
 * caller learns of completion only after the bar has filled.
 */
package com.dev.module_file_scan.ui.file_convert.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.dev.module_file_scan.utils.Spacer
import com.dev.module_image_processing.ext.ImageProcessState

@Composable
fun ConvertProgressDialog(
    modifier: Modifier = Modifier,
    state: ImageProcessState?,
    onFinished: () -> Unit,
) {
    var visible by rememberSaveable { mutableStateOf(false) }

    var animSwitch by rememberSaveable { mutableStateOf(false) }

    // Resetting animSwitch in the listener sends the animation back toward 0. That second run ends
    // with animSwitch false, so it hides the dialog again without a second onFinished call.
    val progress = animateFloatAsState(
        targetValue = if (animSwitch) 1f else 0f,
        animationSpec = tween(durationMillis = 800),
        label = "progress",
        finishedListener = {
            visible = false
            if (animSwitch) {
                onFinished()
            }
            animSwitch = false
        }
    )

    LaunchedEffect(state) {
        when (state) {
            is ImageProcessState.Start -> {
                visible = true
            }

            is ImageProcessState.Success<*> -> {
                // A Success that arrives while the dialog is hidden starts no animation, so
                // onFinished is not called for it.
                if (visible) {
                    animSwitch = true
                }
            }

            else -> {
                // Null and every other state hide the dialog at once without calling onFinished.
                visible = false
            }
        }
    }

    if (visible) {
        // The empty dismiss handler stops back presses and outside taps from closing the dialog.
        Dialog(onDismissRequest = { }) {
            Column(
                modifier = modifier
                    .background(Color.White, shape = RoundedCornerShape(20.dp))
                    .padding(horizontal = 20.dp)
                    .padding(top = 37.dp, bottom = 41.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = "文档正在上传转换，请耐心等待……",
                    fontSize = 16.sp,
                    color = Color(0xFF333333),
                )
                Spacer(20.dp)
                // Draws a grey track with a blue fill on top. With a 40 dp height and a 20 dp
                // radius, both shapes draw as pills. The fill width is the track width times
                // progress, so 300 px at 0.5 gives 150 px, and the clamp keeps it within the
                // track.
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    onDraw = {
                        drawRoundRect(
                            color = Color(0xFFF2F2F2),
                            cornerRadius = CornerRadius(20.dp.toPx(), 20.dp.toPx()),
                        )
                        drawRoundRect(
                            color = Color(0xFF1E6CFF),
                            size = size.copy(
                                width = (size.width * progress.value).coerceIn(
                                    minimumValue = 0f,
                                    maximumValue = size.width
                                )
                            ),
                            cornerRadius = CornerRadius(20.dp.toPx(), 20.dp.toPx()),
                        )
                    }
                )
            }
        }
    }
}
