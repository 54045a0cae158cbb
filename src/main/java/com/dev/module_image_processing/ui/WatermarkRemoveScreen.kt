/*
 * Renders a watermark-removal screen with a before/after comparison, a description panel and an
 * action button, all stacked in a Box so dialogs draw above the content. While in ShowPreview the
 * comparison uses two bundled sample images; otherwise it uses the picked image and the processed
 * result held in remembered state. The button hands every state holder to handleBottomClick, plus
 * a lambda that runs model.watermarkRemove on the picked URI. Both system back and the top-bar
 * arrow go through handleBack, which shows a tips dialog when a result exists but is unsaved.
 */
package com.dev.module_image_processing.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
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
fun WatermarkRemoveScreen(
    model: ImageProcessViewModel = viewModel(),
    onBack: () -> Unit = {},
) {
    Box {
        // Starts hidden with empty text; it is read at the end of the Box so the dialog sits on
        // top of the Column.
        val loadingState = remember { mutableStateOf(LoadingState(false, "")) }
        val context = LocalContext.current
        val coroutineScope = rememberCoroutineScope()

        // These holders use remember, not rememberSaveable, so they survive recomposition but are
        // lost when the activity is recreated.
        val screenState = remember {
            mutableStateOf<ScreenState>(ScreenState.ShowPreview)
        }
        val preImage = ImageBitmap.imageResource(id = R.mipmap.module_img_process_img_clq_syqc)
        val postImage = ImageBitmap.imageResource(id = R.mipmap.module_img_process_img_clh_syqc)

        // Stays empty until an image is picked; the action lambda reads .value when it runs, so it
        // always sees the latest pick.
        val pickImageUri = remember {
            mutableStateOf("")
        }
        val pickImage = remember {
            mutableStateOf<ImageBitmap?>(null)
        }
        val resultImage = remember {
            mutableStateOf<ImageBitmap?>(null)
        }

        // Becomes meaningful only together with resultImage: handleBack checks both before
        // deciding whether to warn.
        val saveResultTag = remember { mutableStateOf(false) }

        val showTipsDialog = remember { mutableStateOf(false) }


        // Remembered so the fixed description lines are not rebuilt on every recomposition.
        val list = remember {
            listOf(
                "支持对图片中日期、logo、文字等形式的水印自动擦除",
                "图片大小不超过10M",
                "支持jpg, png, bmp等格式",
            )
        }

        // Unsaved result: ask before leaving
        val handleBack: () -> Unit = {
            if (!saveResultTag.value && resultImage.value != null) {
                // Example: resultImage set and saveResultTag false opens the dialog; with no
                // result, or once saved, the screen exits directly.
                showTipsDialog.value = true
            } else {
                onBack()
            }
        }

        // Always enabled, so system back never skips the unsaved-result check.
        BackHandler(true) {
            handleBack()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(
                title = stringResource(R.string.watermark_remove),
                onBack = handleBack
            )
            Spacer(modifier = Modifier.height(17.dp))
            // In ShowPreview both sides come from resources; in other states they come from
            // pickImage and resultImage, which may still be null.
            CenterView(
                "处理前",
                "处理后",
                screenState.value,
                srcImage = if (screenState.value == ScreenState.ShowPreview) preImage else pickImage.value,
                dstImage = if (screenState.value == ScreenState.ShowPreview) postImage else resultImage.value,
            )
            Spacer(modifier = Modifier.height(25.dp))
            // The removal call is passed as a lambda, so handleBottomClick decides when and
            // whether it runs.
            BottomView(
                "确保高保真处理，无痕还原图片素材",
                list,
                screenState.value,
                buttonClick = {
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
                        onBack,
                        actionFlow = {
                            model.watermarkRemove(context, pickImageUri.value)
                        }
                    )
                }
            )
        }

        // The content string is shown as given; an empty string is the initial value.
        if (loadingState.value.show) {
            LoadingDialog(loadingState.value.content)
        }

        if (showTipsDialog.value) {
            // The dismiss action leaves without saving; the confirm action hides the dialog first,
            // then passes onBack on to saveResultImage.
            TipsDialog(
                "提示",
                "还未保存，退出会丢失结果，您确定要退出吗？",
                "取消",
                "保存",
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
