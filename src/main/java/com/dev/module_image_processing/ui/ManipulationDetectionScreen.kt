/*
 * Lets the user pick one gallery image, sends its URI to the view model's manipulation detection,
 * and shows the returned image with a tampered or untampered verdict. ManipulationDetectionScreen
 * keeps all state in remembered MutableStates and passes them to handleBottomClick, which moves
 * the screen between ShowPreview, ShowStart and ShowResult. CenterView and BottomView hold no
 * state and pick what to draw from the current ScreenState. An image must be picked in ShowPreview
 * before the ShowStart click sends its URI to the model. A loading dialog covers the screen while
 * the detection flow runs.
 */
package com.dev.module_image_processing.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.ColumnScope
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.dev.module_image_processing.R
import com.dev.module_image_processing.data.ImageProcessViewModel
import com.dev.module_image_processing.ext.ImageProcessState
import com.dev.module_image_processing.ext.LoadingDialog
import com.dev.module_image_processing.ext.LoadingState
import com.dev.module_image_processing.ext.PsData
import com.dev.module_image_processing.ext.ScreenState
import com.dev.module_image_processing.ui.theme.color1E6CFF
import com.dev.module_image_processing.ui.theme.color333
import com.dev.module_image_processing.ui.theme.color999
import com.dev.module_image_processing.ui.theme.colorD41717
import com.dev.module_picture_select.PhotoSelectorBuilder
import com.dev.module_picture_select.config.PhotoConfig
import com.dev.module_picture_select.utils.permissionUtilXX.AllowPermissionUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

// PS 检测界面
@Composable
fun ManipulationDetectionScreen(
    model: ImageProcessViewModel = viewModel(),
    onBack: () -> Unit = {}
) {
    // A Box is used so the loading dialog, placed after the column, draws on top of it.
    Box {
        // Setting show to false hides the overlay, and the flow callbacks below switch it on and
        // off.
        val loadState = remember {
            mutableStateOf(LoadingState(show = false, content = ""))
        }

        val context = LocalContext.current
        // Coroutines launched here from button clicks are cancelled when the screen leaves
        // composition.
        val scope: CoroutineScope = rememberCoroutineScope()

        //本地状态机：显示预览、显示开始 显示结果
        val screenState = remember { mutableStateOf<ScreenState>(ScreenState.ShowPreview) }
        // 在 Composable 顶层加载
        val sampleImage = ImageBitmap.imageResource(R.mipmap.module_img_process_img_yt_psjc)
        // This bundled sample pair is only shown in ShowPreview; the other states use pickImage
        // and resultImage.
        val sampleResult = ImageBitmap.imageResource(R.mipmap.module_img_process_img_sbjg_psjc)
        // The URI string is what the model receives; pickImage is only the decoded bitmap for
        // display.
        val pickImageUri = remember { mutableStateOf("") }
        val pickImage = remember { mutableStateOf<ImageBitmap?>(null) }
        val resultImage = remember { mutableStateOf<ImageBitmap?>(null) }
        // Set only from a successful PsData result and read by BottomView in ShowResult.
        val isTampered = remember { mutableStateOf(false) }
        // Back always calls onBack whatever the state, so back never steps from ShowResult to
        // ShowStart.
        BackHandler(enabled = true) { onBack() }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopBar(stringResource(R.string.manipulation_detection), onBack)
            Spacer(modifier = Modifier.height(17.dp))
            // Passing this gives CenterView the ColumnScope it needs for weight; outside
            // ShowPreview either image may still be null.
            CenterView(this, screenState.value,
                if (screenState.value != ScreenState.ShowPreview) pickImage.value else sampleImage,
                if (screenState.value != ScreenState.ShowPreview) resultImage.value else sampleResult)
            Spacer(modifier = Modifier.height(25.dp))
            // The click handler gets every state holder because it chooses its action from the
            // current screenState.
            BottomView(screenState.value, isTampered.value) {
                handleBottomClick(
                    context,
                    screenState,
                    scope,
                    pickImage,
                    pickImageUri,
                    model,
                    loadState,
                    resultImage,
                    isTampered
                )
            }
        }
        // The dialog is drawn last in the Box, so it appears above the column while content comes
        // from the flow.
        if (loadState.value.show) {
            LoadingDialog(content = loadState.value.content)
        }
    }
}

// 根据当前状态处理底部按钮点击
private fun handleBottomClick(
    context: Context,
    screenState: MutableState<ScreenState>,
    scope: CoroutineScope,
    pickImage: MutableState<ImageBitmap?>,
    pickImageUri: MutableState<String>,
    model: ImageProcessViewModel,
    loadState: MutableState<LoadingState>,
    resultImage: MutableState<ImageBitmap?>,
    isTampered: MutableState<Boolean>
) {
    // Precondition: the composition's context must be a FragmentActivity, otherwise this cast
    // throws ClassCastException.
    val activity = context as FragmentActivity
    // Each state has its own action: pick a photo, run detection, or nothing in ShowResult.
    if (screenState.value == ScreenState.ShowPreview) {
        //选择照片
        AllowPermissionUseCase.useGalleryImages(activity,"PS检测","请打开必要权限") {
            // The selector is set to exactly one photo (min and max both 1) and does not copy it
            // to private storage, so the URI points at the original.
            PhotoSelectorBuilder.builder(activity)
                .mode(PhotoConfig.Mode.PHOTO)
                .isCopyToPrivate(false)
                .maxCount(1)
                .minCount(1)
                .listener { list ->
                    if (list.isEmpty()) {
                        // With an empty list the state stays at ShowPreview, so the user can press
                        // the button again.
                        ToastUtils.showShort("至少选择一张照片")
                        return@listener
                    } else {
                        // 读取所选图片用于展示
                        scope.launch {

                            // openInputStream may return null; use closes the stream after
                            // decoding.
                            val inputStream =
                                activity.contentResolver.openInputStream(
                                    Uri.parse(list[0].uri)
                                )

                            // A null stream or a failed decode leaves pickImage null; the
                            // state still moves to ShowStart with an empty centre view.
                            pickImage.value = inputStream?.use {
                                BitmapFactory.decodeStream(inputStream)
                            }?.asImageBitmap()
                        }
                        // Runs right away, before the launched decode sets pickImage, so the
                        // screen can show ShowStart for a moment with a null image and CenterView
                        // then draws nothing.
                        pickImageUri.value = list[0].uri
                        //切换状态
                        screenState.value = ScreenState.ShowStart
                    }
                }
        }
    } else if (screenState.value == ScreenState.ShowStart) {
        //一键识别
        scope.launch {
            // The flow is cold: onStart shows the dialog before the first emission, and
            // onCompletion clears it when the flow ends, fails or is cancelled.
            model.manipulationDetection(context, pickImageUri.value)
                .onStart {
                    loadState.value = LoadingState(show = true, content = "正在处理中...")
                }.onCompletion {
                    loadState.value = LoadingState()
                }
                .collect { state ->
                    when (state) {
                        is ImageProcessState.Success<*> -> {
                            // Success carries a star type, so the data is checked for PsData; any
                            // other payload keeps the screen in ShowStart.
                            val data = state.data
                            if (data is PsData) {
                                resultImage.value = data.image
                                isTampered.value = data.isTampered
                                //切换状态为显示结果
                                screenState.value = ScreenState.ShowResult
                            }
                            // The dialog is hidden as soon as a success arrives, before the flow
                            // itself completes.
                            loadState.value = LoadingState()
                        }

                        is ImageProcessState.Error -> {
                            // On error the state stays ShowStart, so tapping the button again
                            // repeats the detection with the same URI.
                            ToastUtils.showShort(state.message)
                            loadState.value = LoadingState()
                        }

                        else -> Unit
                    }
                }
        }
    } else if (screenState.value == ScreenState.ShowResult) {
        // 结果状态暂无操作
    }
}




//最下方的view，用于选择照片、一键识别 保存相册
@Composable
private fun BottomView(
    screenState: ScreenState,
    isTampered: Boolean,
    buttonClick: () -> Unit = {}
) {
    // In ShowPreview, an intro line and a bulleted tip list sit above the button.
    if (screenState == ScreenState.ShowPreview) {
        Text(
            "判断图片是否有过PS，释放审核人力",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            color = Color.Black,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            fontSize = 18.sp
        )
        Spacer(modifier = Modifier.height(20.dp))

        // remember keeps the same list across recompositions, so items does not get a new list
        // each time.
        val tipList = remember {
            listOf(
                "支持包含身份证、护照、驾驶证等证照，及普通发票、 小票、合同等文档。",
                "图片大小不超过10M",
                "支持jpg, png, bmp, pdf, tiff, webp, 单帧gif等格式"
            )
        }

        LazyColumn {
            items(tipList) {
                Text(
                    it, modifier = Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // Draws the bullet inside the 24dp start padding: centre x is 17dp and
                            // radius 3dp, so the dot spans 14dp to 20dp and stays clear of the
                            // text at 24dp.
                            drawCircle(
                                color = color1E6CFF, // 点颜色
                                radius = 3.dp.toPx(),
                                center = Offset(
                                    x = 17.dp.toPx(),
                                    y = 11.sp.toPx() // 第一行中心
                                )
                            )
                        }
                        .padding(start = 24.dp, end = 16.dp),
                    color = Color.Black,
                    fontSize = 14.sp
                )
                // This spacer is emitted inside each item, so the gap also follows the last tip.
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }

    // In ShowResult a verdict panel of fixed 142dp height replaces the button.
    if (screenState == ScreenState.ShowResult) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(142.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                "识别结果",
                color = color999,
                fontSize = 16.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
            // Red marks a tampered image; otherwise the text uses the dark grey.
            Text(
                text = if (isTampered) "有篡改" else "无篡改",
                color = if (isTampered) colorD41717 else color333,
                fontSize = 24.sp,
                fontWeight = FontWeight.Medium
            )
        }
    } else {
        // The else branch covers ShowPreview and ShowStart. Because background comes after
        // padding, the blue pill is inset 38dp on each side while the 56dp height stays.
        Spacer(modifier = Modifier.height(48.dp))
        //选择照片、一键识别 保存相册
        TextButton(
            onClick = buttonClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 38.dp)
                .background(color = color1E6CFF, shape = CircleShape),
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
        ) {
            // The label follows the state: pick a photo in ShowPreview and one-click detection in
            // ShowStart.
            Text(
                text = if (screenState == ScreenState.ShowPreview) "选择照片" else if (screenState == ScreenState.ShowStart) "一键识别" else "保存到相册",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        }
        // Bottom margin under the button, matching the 48dp gap above it only in layout order.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

//中间的view，用于展示原图和结果
@Composable
private fun CenterView(
    scope: ColumnScope,
    screenState: ScreenState,
    srcImage: ImageBitmap?,
    dstImage: ImageBitmap?,
) {
    // weight(1f) lets this box take all height left after the top bar, spacers and bottom view.
    Box(
        modifier = with(scope) {
            // The conditional padding is applied before fillMaxWidth, so in ShowPreview the
            // content is 28dp narrower than the screen.
            Modifier
                .then(
                    if (screenState == ScreenState.ShowPreview) Modifier.padding(horizontal = 14.dp) else Modifier
                )
                .fillMaxWidth()
                .weight(1f)
        },
        contentAlignment = Alignment.Center
    ) {
        if (screenState == ScreenState.ShowPreview) {
            // In preview both sample images go to ImagePreView with their captions instead of
            // being drawn here.
            ImagePreView(
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth(),
                srcImage,
                dstImage,
                screenState,
                "原图", "识别结果"
            )
        } else if (screenState == ScreenState.ShowStart) {
            // While the launched decode is still running, or if it failed, srcImage is null and
            // the box stays empty.
            if (srcImage != null) {
                Image(
                    bitmap = srcImage,
                    contentDescription = "原图",
                    modifier = Modifier.fillMaxSize()
                )
            }
        } else if (screenState == ScreenState.ShowResult) {
            // A result without an image leaves the box empty, while BottomView still shows the
            // verdict.
            if (dstImage != null) {
                Image(
                    bitmap = dstImage,
                    contentDescription = "识别结果",
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}
