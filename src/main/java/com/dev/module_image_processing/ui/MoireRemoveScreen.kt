/*
 * Shows a before/after comparison, lets the user pick an image, runs moire removal through the
 * view model and offers to save the result. All screen state lives in remembered MutableStates.
 * handleBottomClick receives those states along with a lambda that performs the removal. System
 * back and the top bar's back both go through onBackCheck. If a result exists and has not been
 * saved, onBackCheck opens a dialog; its confirm button calls saveResultImage and its cancel
 * button leaves.
 */
package com.dev.module_image_processing.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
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
fun MoireRemoveScreen(
    model: ImageProcessViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    // Shared with handleBottomClick and saveResultImage; whenever its show flag is true,
    // LoadingDialog covers the screen with its content text.
    val loadingState = remember {
        mutableStateOf(LoadingState(false, ""))
    }

    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Starts as ShowPreview, so CenterView first shows the two bundled sample bitmaps rather than
    // pickImage and resultImage.
    val screenState = remember {
        mutableStateOf<ScreenState>(ScreenState.ShowPreview)
    }
    val previewBefore = ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_qpmw)
    val previewAfter = ImageBitmap.imageResource(R.mipmap.module_img_process_img_clh_qpmw)
    val pickImageUri = remember {
        mutableStateOf("")
    }
    val pickImage = remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    val resultImage = remember {
        mutableStateOf<ImageBitmap?>(null)
    }
    // Set once a result counts as saved; onBackCheck lets back through when this is true or when
    // no result exists yet.
    val saveResultTag = remember {
        mutableStateOf(false)
    }
    val showTipsDialog = remember {
        mutableStateOf(false)
    }

    val list = remember {
        listOf(
            "支持去除因拍屏幕产生的各种纹理，还原",
            "图片大小不超过10M",
            "支持jpg, png, bmp, pdf, tiff, webp, 单帧gif等格式"
        )
    }

    // Ask before leaving while an unsaved result exists
    val onBackCheck = remember(onBack) {
        {
            // For example, a processed result with saveResultTag still false fails both checks, so
            // the dialog opens instead of leaving.
            if (saveResultTag.value || resultImage.value == null) {
                onBack()
            } else {
                showTipsDialog.value = true
            }
        }
    }
    // Cancelling the dialog still leaves the screen without saving; keying on onBack makes the
    // lambda call the current callback.
    val onDismissTips = remember(onBack) {
        {
            showTipsDialog.value = false
            onBack()
        }
    }

    Box {
        // Routes the system back press through the same unsaved-result check as the top bar arrow.
        BackHandler {
            onBackCheck()
        }
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            TopBar(stringResource(R.string.moire_remove)) {
                onBackCheck()
            }
            Spacer(modifier = Modifier.height(17.dp))
            CenterView(
                "处理前",
                "处理后",
                screenState.value,
                if (screenState.value == ScreenState.ShowPreview) previewBefore else pickImage.value,
                if (screenState.value == ScreenState.ShowPreview) previewAfter else resultImage.value
            )
            Spacer(modifier = Modifier.height(25.dp))
            BottomView(
                "摩尔纹去除",
                list,
                screenState.value,
                buttonClick = {
                    handleBottomClick(context, screenState, coroutineScope, pickImage, pickImageUri, model, loadingState, resultImage, saveResultTag, onBack) {
                        // This action reads pickImageUri.value only when it runs, so it uses
                        // whatever URI has been picked by then.
                        model.moireRemove(context, pickImageUri.value)
                    }
                }
            )
        }
        // Drawn after the Column inside the Box, so both dialogs sit above the screen content.
        if (loadingState.value.show) {
            LoadingDialog(loadingState.value.content)
        }
        if (showTipsDialog.value) {
            TipsDialog(
                "提示",
                "还未保存，退出会丢失结果，您确定要退出吗？",
                cancelStr = "取消",
                confirmStr = "保存",
                onDismissRequest = onDismissTips,
                onConfirm = {
                    showTipsDialog.value = false
                    saveResultImage(coroutineScope, model, context, resultImage, loadingState, saveResultTag, onBack)
                }
            )
        }
    }
}
