/*
 * Compose screen for handwriting erasure: it shows bundled before/after samples, lets the user
 * pick an image, runs the erasure through the view model and shows the picked image beside the
 * result. All state lives in remembered mutable states, and the holders themselves are passed to
 * handleBottomClick and saveResultImage, so those helpers can update what this screen draws.
 * System back and the top bar's back share one rule: an unsaved result opens a confirmation
 * dialog, and otherwise the screen exits through onBack.
 */
package com.dev.module_image_processing.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.dev.module_image_processing.R
import com.dev.module_image_processing.data.ImageProcessViewModel
import com.dev.module_image_processing.ext.LoadingDialog
import com.dev.module_image_processing.ext.LoadingState
import com.dev.module_image_processing.ext.ScreenState
import com.dev.module_image_processing.ext.TipsDialog

@Composable
fun HandwrittenEraseScreen(
    model: ImageProcessViewModel = viewModel(),
    onBack: () -> Unit = {},
) {
    // Starts hidden with empty content; only the holder is passed to the helpers, and the dialog
    // near the end renders whatever they set.
    val loadingState = remember {
        mutableStateOf(LoadingState(show = false, ""))
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts in ShowPreview, where CenterView gets the bundled sample bitmaps instead of pickImage
    // and resultImage.
    val screenState = remember { mutableStateOf<ScreenState>(ScreenState.ShowPreview) }

    val beforeBitmap = ImageBitmap.imageResource(id = R.mipmap.module_img_process_img_clq_sxwzcc)
    val afterBitmap = ImageBitmap.imageResource(id = R.mipmap.module_img_process_img_clh_sxwzcc)

    // Empty until an image is picked; handwrittenErase receives this URI string.
    val pickImageUri = remember { mutableStateOf("") }
    val pickImage = remember { mutableStateOf<ImageBitmap?>(null) }
    val resultImage = remember { mutableStateOf<ImageBitmap?>(null) }
    // False until a save succeeds; with a non-null result, false makes back open the dialog, while
    // true lets back call onBack directly.
    val saveResultTag = remember {
        mutableStateOf(false)
    }
    val showTipsDialog = remember { mutableStateOf(false) }

    val tips = remember {
        listOf(
            "支持多场景下纸张上的手写文字，快速识别并自动擦除",
            "图片大小不超过10M",
            "支持jpg, png, bmp, pdf, tiff, webp, 单帧gif等格式"
        )
    }
    Box(contentAlignment = Alignment.TopStart) {
        // Enabled unconditionally, so system back always goes through the unsaved-result check
        // rather than leaving the screen directly.
        BackHandler(true) {
            if(!saveResultTag.value && resultImage.value!=null) {
                showTipsDialog.value = true
            }else {
                onBack()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopBar(stringResource(R.string.handwritten_erase)
            ) {
                // Same condition as the BackHandler above, so a change to the exit rule must be
                // made in both places.
                if(!saveResultTag.value && resultImage.value!=null) {
                    showTipsDialog.value = true
                }else {
                    onBack()
                }
            }
            Spacer(modifier = Modifier.height(17.dp))
            CenterView("处理前", "处理后", screenState.value,
                if (screenState.value == ScreenState.ShowPreview) beforeBitmap else pickImage.value,
                if (screenState.value == ScreenState.ShowPreview) afterBitmap else resultImage.value,
            )
            Spacer(modifier = Modifier.height(25.dp))
            BottomView("自动擦除手写文字功能", tips, screenState.value) {
                // The trailing lambda runs the erasure; it reads pickImageUri.value when invoked,
                // so it uses the URI current at that moment, not at composition.
                handleBottomClick(
                    context,
                    screenState,
                    coroutineScope,
                    pickImage,
                    pickImageUri,
                    model,
                    loadingState,
                    resultImage,
                    saveResultTag,
                    onBack
                ){
                    model.handwrittenErase(context, pickImageUri.value)
                }
            }
        }
        // Drawn after the Column inside the Box, so the dialog overlays the content.
        if (loadingState.value.show) {
            LoadingDialog(loadingState.value.content)
        }
        if (showTipsDialog.value) {
            // Both buttons close the dialog. Dismissing exits via onBack and discards the result,
            // while confirming saves first and hands onBack to saveResultImage.
            TipsDialog(
                "提示", "还未保存，退出会丢失结果，您确定要退出吗？", "取消", "保存",
                onDismissRequest = {
                    showTipsDialog.value = false
                    onBack()
                },
                onConfirm = {
                    showTipsDialog.value = false
                    saveResultImage(
                        coroutineScope,
                        model,
                        context,
                        resultImage,
                        loadingState,
                        saveResultTag,
                        onBack
                    )
                }
            )
        }
    }
}
