/*
 * Shared Compose UI pieces and small helpers for the image-processing module. ToastView centers a
 * rounded translucent label over its area and animates it in or out depending on whether the text
 * is empty, so callers hide it by passing an empty string. LoadingDialog and TipsDialog wrap
 * Compose Dialog with back-press and outside-tap dismissal turned off by default, so the caller
 * decides when they close by no longer composing them. TipsDialog passes its two button presses to
 * caller callbacks. String.log writes to Logcat only when a config flag is set, and
 * Bitmap.saveToFile writes a PNG and reports success as a Boolean.
 */
package com.dev.module_image_processing.ext

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.dev.module_image_processing.ui.theme.color1E6CFF
import com.dev.module_image_processing.ui.theme.color333
import com.dev.module_image_processing.ui.theme.color7F000000
import com.dev.module_image_processing.ui.theme.color999
import com.dev.module_image_processing.ui.theme.colorADADAD
import com.dev.module_image_processing.ui.theme.colorDEDEDE
import com.torvato.lib_base.constant.AppConfig
import java.io.File
import java.io.FileOutputStream

/**
 * Design-time preview of the toast in a 320 by 640 dp frame; it is private and used only by the
 * tooling.
 */
@Composable
@Preview(widthDp = 320, heightDp = 640)
private fun ToastViewPreview() {
    ToastView("保存成功")
}

@Composable
fun ToastView(content: String, modifier: Modifier = Modifier) {
    // Visibility follows the text alone: an empty string hides the toast and any non-empty string
    // shows it.
    AnimatedVisibility(
        visible = content.isNotEmpty(),
    ) {
        // fillMaxSize on the caller's modifier makes the box cover the available area, so Center
        // places the label in the middle of that region rather than at the caller's own position.
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                modifier = Modifier
                    .background(
                        color7F000000,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 22.dp, vertical = 12.dp),
                text = content,
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        }
    }
}

@Composable
@Preview(widthDp = 320, heightDp = 640)
private fun LoadingPreview() {
    LoadingDialog("正在处理中...")
}

@Composable
fun LoadingDialog(content: String, onDismissRequest: () -> Unit = {}) {
    // With back press and outside taps disabled, the user cannot trigger onDismissRequest, so the
    // dialog stays until the caller removes it from composition.
    Dialog(
        onDismissRequest = onDismissRequest, properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Inside a Dialog, the composed view's parent provides the dialog window, which is how the
        // code reaches the platform window.
        val view = LocalView.current
        val parent = view.parent
        if (parent is DialogWindowProvider) {
            // Setting the dim amount to zero removes the darkened backdrop, leaving only the 100
            // dp translucent box over the unchanged screen.
            parent.window.setDimAmount(0f)
        }

        Column(
            modifier = Modifier
                .size(100.dp)
                .background(color7F000000, RoundedCornerShape(12.dp)), // 设置圆角
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 加载动画
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = color1E6CFF,
                strokeWidth = 4.dp,
                trackColor = colorADADAD,
                strokeCap = StrokeCap.Round,
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = content,
                color = Color.White,
                fontSize = 12.sp,
            )
        }
    }
}

@Composable
@Preview(widthDp = 320, heightDp = 640)
private fun TipsDialogPreview() {
    // Preview with sample title, message and button labels.
    TipsDialog(
        "提示",
        "还未保存，退出会丢失结果，您确定要退出吗？",
        "取消",
        "保存",
    )
}

@Composable
fun TipsDialog(
    title: String,
    content: String,
    cancelStr: String,
    confirmStr: String,
    properties: DialogProperties = DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false
    ),
    onDismissRequest: () -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // Unlike LoadingDialog, the properties here are a parameter, so callers can turn back-press or
    // outside-tap dismissal back on. When those fire, they call the same onDismissRequest as the
    // cancel button.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = properties
    ) {
        // Because the default properties set usePlatformDefaultWidth to false, the dialog sizes
        // itself to this column, which is capped at 272 dp wide.
        Column(
            modifier = Modifier
                .widthIn(max = 272.dp)
                .wrapContentHeight()
                .background(Color.White, RoundedCornerShape(12.dp)), // 设置圆角
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(22.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 17.dp),
                text = title, color = color333, fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 23.dp),
                text = content, color = color333, fontSize = 14.sp,
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.height(20.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 23.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top

            ) {
                // Cancel reuses onDismissRequest, and neither button closes the dialog by itself,
                // so the caller must hide it in response.
                TextButton(
                    onClick = onDismissRequest, modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    shape = CircleShape, colors = ButtonDefaults.textButtonColors(
                        containerColor = colorDEDEDE
                    ), contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = cancelStr, color = color999,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center
                    )
                }
                // Both buttons take weight 1, so they split whatever width remains after this 20
                // dp gap. When the column reaches its 272 dp cap, the row padding leaves 226 dp;
                // after the gap that is 206 dp, or 103 dp per button.
                Spacer(modifier = Modifier.width(20.dp))
                TextButton(
                    onClick = onConfirm,
                    modifier = Modifier
                        .weight(1f)
                        .wrapContentHeight(),
                    shape = CircleShape,
                    colors = ButtonDefaults.textButtonColors(
                        containerColor = color1E6CFF
                    ), contentPadding = PaddingValues(horizontal = 0.dp, vertical = 8.dp)
                ) {
                    Text(
                        text = confirmStr, color = Color.White,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Spacer(modifier = Modifier.height(20.dp))

        }

    }
}

/**
 * 扩展函数：安全打印日志到 Logcat
 */
fun String.log() {
    // Messages are dropped unless this flag is true, and every entry uses the tag ImageProcess.
    if (AppConfig.DEBUG_AD_TEST) {
        Log.d("ImageProcess", this)
    }
}

// 扩展函数：保存 Bitmap 到文件
fun Bitmap.saveToFile(outputFile: File): Boolean {
    return try {
        // use closes the stream whether or not compress throws. FileOutputStream creates or
        // overwrites the file but does not create missing parent directories. PNG is lossless, so
        // Android ignores the quality value of 100 for this format.
        FileOutputStream(outputFile).use { outputStream ->
            this.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            // Flushing pushes any buffered bytes out before use closes the stream.
            outputStream.flush()
        }
        true
    } catch (e: Exception) {
        // Any exception from opening, compressing, flushing or closing the file ends up here; it
        // is printed and reported to the caller as false.
        e.printStackTrace()
        false
    }
}
