/*
 * Compose pieces and click handling for an image-processing screen that moves through three
 * ScreenState steps: ShowPreview (tips plus a pick-photo button), ShowStart (a picked image
 * waiting to be processed) and ShowResult (a processed image waiting to be saved). TopBar,
 * CenterView and BottomView only render from the state they are given. handleBottomClick reads the
 * current step and performs that step's action, and saveResultImage handles the last one. Every
 * MutableState they write belongs to the caller, which shares it with the rendering functions. The
 * bottom button therefore drives the whole flow, and loadingState is set at the start of each
 * asynchronous step and cleared when it ends.
 */
package com.dev.module_image_processing.ui

import android.Manifest
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_image_processing.R
import com.dev.module_image_processing.data.ImageProcessViewModel
import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.ext.LoadingState
import com.dev.module_image_processing.ext.ScreenState
import com.dev.module_image_processing.ui.theme.color1E6CFF
import com.dev.module_picture_select.PhotoSelectorBuilder
import com.dev.module_picture_select.config.PhotoConfig
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@Composable
fun TopBar(title: String, onBack: () -> Unit) {
    // CenterStart only places the back button; the title below spans the full width with centred
    // text, so it stays centred across the whole bar and not in the space after the icon.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterStart
    ) {
        IconButton(
            modifier = Modifier.offset(13.dp), onClick = { onBack() }, content = {
                Icon(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(id = R.drawable.module_img_process_icon_fh),
                    contentDescription = "返回",
                    tint = Color.Black
                )
            })
        Text(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .fillMaxWidth(),
            text = title,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun ColumnScope.CenterView(
    leftStr: String,
    rightStr: String,
    screenState: ScreenState,
    srcImage: ImageBitmap?,
    dstImage: ImageBitmap?
) {
    // weight(1f) makes the preview take all the column height that the top and bottom views leave,
    // so the caller must place this between them in a Column. The 14.dp side padding applies only
    // in ShowPreview; the other steps run edge to edge.
    Box(
        modifier = Modifier
            .padding(horizontal = if (screenState == ScreenState.ShowPreview) 14.dp else 0.dp)
            .fillMaxWidth()
            .weight(1f),
        contentAlignment = Alignment.Center
    ) {
        ImagePreView(
            modifier = Modifier.wrapContentHeight().wrapContentWidth(),
            srcImage = srcImage,
            dstImage = dstImage,
            screenState = screenState,
            leftStr = leftStr,
            rightStr = rightStr
        )
    }
}

@Composable
fun BottomView(
    tipTitle: String,
    tipList: List<String>,
    screenState: ScreenState,
    buttonClick: () -> Unit = {},
) {
    // Tips only appear in the preview step; in later steps only the spacing and the button remain.
    if (screenState == ScreenState.ShowPreview) {
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = tipTitle,
            color = Color.Black,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
        )
        Spacer(modifier = Modifier.height(20.dp))
        LazyColumn {
            items(tipList.size) {
                val desc = tipList[it]
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Bullet dot in front of each tip
                        .drawBehind {
                            // The dot has a fixed centre 17.dp from the left and 11.sp from the
                            // top, with a 3.dp radius, so it sits 7.dp before the 24.dp text inset
                            // and stays beside the first line of a tip that wraps.
                            drawCircle(
                                color1E6CFF,
                                3.dp.toPx(),
                                Offset(17.dp.toPx(), 11.sp.toPx())
                            )
                        }
                        .padding(start = 24.dp, end = 16.dp),
                    text = desc,
                    color = Color.Black,
                    fontSize = 14.sp
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
        }

    }
    Spacer(modifier = Modifier.height(48.dp))

    // padding comes before background in the chain, so the blue pill is drawn inside the 38.dp
    // side insets and not under them, while the 56.dp height is taken before that padding.
    TextButton(
        onClick = { buttonClick() },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 38.dp)
            .background(
                color = color1E6CFF,
                shape = CircleShape
            ),
        contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
    ) {
        // The else branch covers ShowResult and any other state, so every step past ShowStart gets
        // the save label.
        val btnStr = when (screenState) {
            ScreenState.ShowPreview -> {
                "选择照片"
            }

            ScreenState.ShowStart -> {
                "一键去除"
            }

            else -> {
                "保存到相册"
            }
        }
        Text(
            text = btnStr,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
}


/**
 * Each press does only one step's work and may move screenState forward; the UI re-renders from
 * the changed states. The caller supplies actionFlow, which does the processing and should emit
 * ImageProcessState values.
 */
fun handleBottomClick(
    context: Context,
    screenState: MutableState<ScreenState>,
    scope: CoroutineScope,
    pickImage: MutableState<ImageBitmap?>,
    pickImageUri: MutableState<String>,
    model: ImageProcessViewModel,
    loadingState: MutableState<LoadingState>,
    resultImage: MutableState<ImageBitmap?>,
    saveResultTag: MutableState<Boolean>,
    onBack: () -> Unit,
    actionFlow: () -> Flow<Any>,
) {
    when (screenState.value) {
        ScreenState.ShowPreview -> {
            // The context is cast to FragmentActivity, so a call from any other context type
            // throws a ClassCastException here. From API 33 onward the media-images permission is
            // requested; below that, external storage. The selector opens only from the granted
            // callback.
            AllowPermissionUseCase.requestWithPreviewDialogMulti(
                context as FragmentActivity,
                listOf(
                    if (Build.VERSION.SDK_INT >= 33) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                ),
                "图像处理", "请申请必要权限"
            ) {
                PhotoSelectorBuilder
                    .builder(context)
                    .mode(PhotoConfig.Mode.PHOTO)
                    .isCopyToPrivate(false)
                    .maxCount(1)
                    .minCount(1)
                    .listener { data ->
                        if (data.isEmpty()) {
                            // An empty selection leaves every state as it was, so the user stays
                            // in ShowPreview.
                            ToastUtils.showShort("至少选择一张照片")
                            return@listener
                        }
                        // Decoding runs in a launched coroutine, but the URI and the step change
                        // below run straight away, so ShowStart can render before pickImage holds
                        // a bitmap. pickImage ends up null if the stream cannot be opened or the
                        // bytes cannot be decoded.
                        scope.launch {
                            val inputStream =
                                context.contentResolver.openInputStream(Uri.parse(data[0].uri))
                            val result = inputStream?.use { input ->
                                BitmapFactory.decodeStream(input)?.asImageBitmap()
                            }
                            pickImage.value = result
                        }
                        pickImageUri.value = data[0].uri
                        screenState.value = ScreenState.ShowStart
                    }
            }
        }

        ScreenState.ShowStart -> {
            // onStart shows the loading overlay before the first emission, and onCompletion clears
            // it whether the flow ends normally, with an error or by cancellation. The clears
            // inside collect only hide it earlier, while the flow is still running.
            scope.launch {
                actionFlow()
                    .onStart {
                        loadingState.value = LoadingState(true, "正在处理中...")
                    }
                    .onCompletion {
                        loadingState.value = LoadingState()
                    }
                    .collect { res ->
                        when (res) {
                            is ImageProcessState.Error -> {
                                ToastUtils.showShort(res.message)
                                loadingState.value = LoadingState()
                            }

                            is ImageProcessState.Success<*> -> {
                                // A Success whose data is not an ImageBitmap clears loading but
                                // keeps the screen in ShowStart, so the user can press again.
                                // Emissions that are neither Error nor Success are ignored.
                                if (res.data is ImageBitmap) {
                                    resultImage.value = res.data
                                    screenState.value = ScreenState.ShowResult
                                }
                                loadingState.value = LoadingState()
                            }
                        }
                    }
            }
        }

        ScreenState.ShowResult -> {
            // Saving is the only step that can leave the screen, through onBack.
            saveResultImage(scope, model, context, resultImage, loadingState, saveResultTag, onBack)
        }
    }
}

fun saveResultImage(
    scope: CoroutineScope,
    model: ImageProcessViewModel,
    context: Context,
    resultImage: MutableState<ImageBitmap?>,
    loadingState: MutableState<LoadingState>,
    saveResultTag: MutableState<Boolean>,
    onBack: () -> Unit
) {
    scope.launch {
        // resultImage.value is passed as it stands, null included; how a null bitmap is handled is
        // up to saveToPublic. The flow emits a Boolean for success.
        model.saveToPublic(context, resultImage.value).onStart {
            loadingState.value = LoadingState(true, "正在保存中...")
        }.onCompletion {
            loadingState.value = LoadingState()
        }.collect {
            if (it) {
                ToastUtils.showShort("保存成功")
                // The tag is set before onBack so the caller can read a saved result while the
                // screen closes.
                saveResultTag.value = true
                // Leaves the screen only after a successful save; after a failure the result
                // stays on screen for another try.
                onBack()
            } else {
                ToastUtils.showShort("保存失败，请重试")
            }
        }
    }
}
