/*
 * Builds the Compose edit screen for scanned pages. The screen has a pager of processed page
 * images with dot indicators, a tool bar or filter panel beneath it, and a modal bottom sheet
 * where the user picks pages, a format and a share or save target. EditScreen owns the
 * screen-local state: the sheet, the pager, the dialog flags, the excluded pages, the PDF choice
 * and the last filter. It passes these MutableState holders down to child composables, which write
 * back into them, while page data and loading and error state come from EditViewModel. When the
 * lifecycle owner reports ON_CREATE, the screen hands the received URIs to the view model, and
 * tool bar actions call the view model with the pager's current page index. Each share or save
 * button builds an action object from the same five inputs, including saveResultTag, which the
 * back handler reads to decide whether to warn before leaving.
 */
package com.dev.module_file_scan.ui.file_scan.page.edit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.CheckedTextView
import com.dev.module_file_scan.base.IconCheckedTextView
import com.dev.module_file_scan.base.TextAddImage
import com.dev.module_file_scan.base.click
import com.dev.module_file_scan.theme.colorDADADA
import com.dev.module_file_scan.theme.colorFF1E6CFF
import com.dev.module_file_scan.ui.main.NavRoute
import com.dev.module_file_scan.ui.main.RouteUtils
import androidx.compose.material.ModalBottomSheetState
import com.dev.module_file_scan.theme.colorFF333333
import com.dev.module_file_scan.theme.colorFFF4F7F9
import com.dev.module_file_scan.ui.file_scan.state.EditImageState
import com.dev.module_file_scan.ui.file_scan.state.FilterItem
import com.dev.module_image_processing.ext.LoadingDialog
import com.dev.module_image_processing.ext.TipsDialog
import com.torvato.lib_base.utils.MmkvUtils
import kotlinx.coroutines.launch

/**
 * Preview entry that passes one empty URI and a view model obtained through viewModel(), so the
 * screen renders with whatever state that model starts with; the opt-in annotations match what
 * EditScreen needs.
 */
@ExperimentalFoundationApi
@ExperimentalMaterialApi
@SuppressLint("CoroutineCreationDuringComposition")
@Preview
@Composable
private fun EditScreenPreview() {
    val navController = rememberNavController()
    val uriList = listOf("")
    EditScreen(navController, uriList, viewModel())
}

/**
 * Hosts the whole edit flow: navHostController is used for the sort route and for navigateUp from
 * the error dialog, uriList is handed to vm.handleImages on ON_CREATE, and vm supplies the page
 * list, loading state and error indexes read throughout.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun EditScreen(
    navHostController: NavHostController,
    uriList: List<String>,
    vm: EditViewModel
) {
    // skipHalfExpanded = true makes the sheet move only between hidden and fully expanded, so
    // editSheetOpen always shows the full share panel.
    val bottomState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // The page count lambda reads vm.editImageListState.size each time the pager asks, so
    // deletions and additions change the page count without recreating the pager state.
    val pagerState = rememberPagerState(initialPage = 0) {
        vm.editImageListState.size
    }
    val ctx = LocalContext.current

    // Raised by the back handler when pages exist and no save has been recorded; ShowDialogs
    // lowers it again from either dialog button.
    val showSaveTipDialog = remember {
        mutableStateOf(false)
    }

    // Read by the back handler to decide whether leaving needs a warning; this file only passes it
    // to the four action objects and never writes it itself.
    val saveResultTag = remember {
        mutableStateOf(false)
    }
    // While true, FilterView replaces BottomBar; the filter button sets it and the panel's 完成
    // (done) button clears it.
    val showFilterPanel = remember {
        mutableStateOf(false)
    }

    // Holds the pages the user has excluded in the sheet rather than the selected ones, so an
    // empty list means every page is included and pages added later start out selected.
    val unSelectEditState = remember {
        mutableStateOf(emptyList<EditImageState>())
    }

    // true means share as PDF and false means share as images; the two format rows in SheetContent
    // both read and flip this one flag.
    val checkedPdf = remember {
        mutableStateOf(true)
    }

    // Remembers the last filter picked in the panel so the apply-to-all checkbox can reapply it;
    // it lives here rather than in FilterView, so it survives closing and reopening the panel.
    val filterState = remember {
        mutableStateOf<FilterItem>(FilterItem.Original)
    }

    // Keyed on the page count, so the effect runs again only when pages are added or removed.
    // Example: with three pages and page index 2 shown, a delete leaves size 2, and min(1, 2) = 1
    // moves to the new last page; when the count grows, min keeps the current page.
    LaunchedEffect(key1 = vm.editImageListState.size) {
        //图片数量变化后，将pager定位到仍然有效的页面
        pagerState.scrollToPage(
            minOf(
                vm.editImageListState.size - 1,
                pagerState.currentPage
            )
        )
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is tied to the current lifecycle owner and swapped if the owner changes. A
    // LifecycleRegistry brings a newly added observer up to its current state, so ON_CREATE is
    // delivered right after addObserver even when the owner is already created.
    DisposableEffect(key1 = lifecycleOwner) {
        val observe = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Each new edit entry dewarps the pages it was sent (none when coming back from sort).
                vm.handleImages(ctx, uriList)
            }
        }
        lifecycleOwner.lifecycle.addObserver(observe)
        onDispose {
            //解绑监听
            lifecycleOwner.lifecycle.removeObserver(observe)
        }
    }
    // The trailing lambda is what the unsaved-changes dialog runs for 保存 (save): it opens the
    // share sheet in a coroutine, because show() suspends.
    ShowDialogs(
        vm,
        ctx,
        navHostController,
        showSaveTipDialog
    ) {
        coroutineScope.launch {
            bottomState.editSheetOpen()
        }
    }

    // Back is handled in priority order: close an open sheet first, then warn if pages remain and
    // saveResultTag is still false, and otherwise finish the hosting Activity. A context that is
    // not an Activity makes the safe cast null, so nothing happens.
    BackHandler {
        if (bottomState.isVisible) {
            coroutineScope.launch {
                bottomState.editSheetClose()
            }
        } else if (!saveResultTag.value && vm.editImageListState.isNotEmpty()) {
            showSaveTipDialog.value = true
        } else {
            (ctx as? Activity)?.finish()
        }
    }
    // The sheet shows SheetContent over a half-black scrim; all four callbacks pass the same vm,
    // context, format flag, excluded list and save flag to their action helpers.
    ModalBottomSheetLayout(
        sheetContent = {
            SheetContent(
                vm.editImageListState,
                unSelectEditState,
                checkedPdf,
                onWxShareClick = {
                    shareToWx(
                        vm,
                        ctx,
                        checkedPdf,
                        unSelectEditState,
                        saveResultTag
                    )
                },
                onQQShareClick = {
                    shareToQq(
                        vm,
                        ctx,
                        checkedPdf,
                        unSelectEditState,
                        saveResultTag
                    )
                },
                onMoreShareClick = { shareMore(vm, ctx, checkedPdf, unSelectEditState, saveResultTag) },
                onSaveFileClick = {
                    saveFile(
                        vm,
                        ctx,
                        checkedPdf,
                        unSelectEditState,
                        saveResultTag
                    )
                }
            )
        },
        sheetState = bottomState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetElevation = 8.dp,
        sheetBackgroundColor = Color.White,
        scrimColor = Color.Black.copy(alpha = .5f),
        content = {
            Column {
                // weight(1f) gives the pager all the height left over after whichever bottom panel
                // is showing.
                Box(
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                ) {
                    CenterView(vm.editImageListState, pagerState)
                }
                // The filter panel shows in place of the tool bar.
                if (showFilterPanel.value) {
                    // A filter tap records the item, then applies it to the current page along
                    // with the checkbox's apply-all flag; checking the box reapplies the
                    // remembered filter to every page with applyAll = true.
                    FilterView(
                        onFilterClick = { item, applyAll ->
                            filterState.value = item
                            vm.applyFilter(pagerState.currentPage, item, applyAll)
                        },
                        onApplyAllClick = { vm.applyFilter(pagerState.currentPage, filterState.value, true) },
                        onCompleteClick = { showFilterPanel.value = false }
                    )
                } else {
                    // Sort navigates away to NavRoute.Sort; rotate and delete act on
                    // pagerState.currentPage, and 保存文件 (save file) only opens the sheet, where the
                    // actual share or save target is chosen.
                    BottomBar(
                        onSortClick = { RouteUtils.navTo(navHostController, NavRoute.Sort) },
                        onRotateClick = { vm.rotate(pagerState.currentPage) },
                        onFilterClick = { showFilterPanel.value = true },
                        onDeleteClick = { vm.delete(pagerState.currentPage) },
                        onSaveFileClick = { coroutineScope.launch { bottomState.editSheetOpen() } }
                    )
                }
            }
        }
    )
}

/**
 * Preview with three bundled bitmaps, each given an identity ColorMatrix() so the thumbnails
 * render unfiltered.
 */
@Preview
@Composable
private fun SheetContentPreview() {
    val unSelectEditState = remember {
        mutableStateOf(emptyList<EditImageState>())
    }
    val checkedPdf = remember {
        mutableStateOf(true)
    }

    SheetContent(
        listOf(
            EditImageState(
                "",
                ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_syqc),
                0,
                ColorMatrix()
            ),
            EditImageState(
                "",
                ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_qpmw),
                0,
                ColorMatrix()
            ),
            EditImageState(
                "",
                ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_sxwzcc),
                0,
                ColorMatrix()
            )
        ), unSelectEditState, checkedPdf
    )
}

/**
 * The share sheet: a page picker, a PDF-or-image format choice and four target buttons. The two
 * state holders are the screen's own, so choices made here are visible to the action helpers.
 */
@Composable
private fun SheetContent(
    list: List<EditImageState>,
    unSelectEditState: MutableState<List<EditImageState>>,
    checkedPdf: MutableState<Boolean>,
    onWxShareClick: () -> Unit = {},
    onQQShareClick: () -> Unit = {},
    onMoreShareClick: () -> Unit = {},
    onSaveFileClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState())
    ) {
        // The count is the page total minus the excluded count; for example, 5 pages with 2
        // excluded shows "已选择3张图片" (3 images selected).
        Text(
            "已选择${list.size - unSelectEditState.value.size}张图片",
            Modifier.padding(start = 20.dp, top = 21.dp),
            colorFF333333,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(14.dp))
        // Each thumbnail is a ShareItem that toggles its own membership in unSelectEditState.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(14.dp),
            contentPadding = PaddingValues(20.dp)
        ) {
            items(list) {
                ShareItem(it, unSelectEditState)
            }
        }

        Spacer(Modifier.height(19.dp))

        Text(
            "格式",
            Modifier.padding(start = 20.dp),
            colorFF333333,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(15.dp))
        // The two rows act as a radio pair: this one is checked when checkedPdf is true and the
        // next when it is false. Tapping either row flips the flag.
        IconCheckedTextView(
            checked = checkedPdf.value,
            content = "以PDF格式分享",
            icon = R.drawable.module_file_scan_icon_pdffx,
            checkedIcon = R.drawable.module_file_scan_icon_xz_zdqb_sel,
            unCheckedIcon = R.drawable.module_file_scan_icon_xz_zdqb_nor,
            Modifier.click(false) { checkedPdf.value = !checkedPdf.value }
        )
        Spacer(Modifier.height(20.dp))
        IconCheckedTextView(
            checked = !checkedPdf.value,
            content = "以图片格式分享",
            icon = R.drawable.module_file_scan_icon_tpfx,
            checkedIcon = R.drawable.module_file_scan_icon_xz_zdqb_sel,
            unCheckedIcon = R.drawable.module_file_scan_icon_xz_zdqb_nor,
            Modifier.click(false) { checkedPdf.value = !checkedPdf.value }
        )

        Spacer(Modifier.height(20.dp))

        Text(
            "分享到",
            Modifier.padding(start = 20.dp),
            colorFF333333,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
        Spacer(Modifier.height(15.dp))
        // The four targets, in order, are WeChat, QQ, more and save to local storage, each wired
        // to the callback passed in by EditScreen.
        Row(
            Modifier
                .fillMaxWidth(),
            Arrangement.SpaceEvenly,
            Alignment.Top
        ) {
            TextAddImage(
                R.drawable.module_file_scan_icon_wx,
                "微信",
                iconSize = 40.dp,
                textSize = 14.sp,
                onClick = onWxShareClick
            )
            TextAddImage(
                R.drawable.module_file_scan_icon_qq,
                "QQ",
                iconSize = 40.dp,
                textSize = 14.sp,
                onClick = onQQShareClick
            )
            TextAddImage(
                R.drawable.module_file_scan_icon_gd,
                "更多",
                iconSize = 40.dp,
                textSize = 14.sp,
                onClick = onMoreShareClick
            )
            TextAddImage(
                R.drawable.module_file_scan_icon_bcdxc,
                "保存到本地",
                iconSize = 40.dp,
                textSize = 14.sp,
                onClick = onSaveFileClick
            )
        }

        Spacer(Modifier.height(29.dp))
    }
}

/**
 * One selectable thumbnail. The corner badge shows the unselected icon when the page is in the
 * excluded list and the selected icon otherwise.
 */
@Composable
internal fun ShareItem(image: EditImageState, unSelectEditState: MutableState<List<EditImageState>>) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clip(shape = RoundedCornerShape(12.dp)), contentAlignment = Alignment.TopStart
    ) {
        // A width of 182.dp with an aspect ratio of 0.7222222 gives a height of 182 / 0.7222222 =
        // 252.dp; Crop fills that frame and trims whatever overflows.
        Image(
            bitmap = image.dewarpImage,
            contentDescription = null,
            modifier = Modifier
                .width(182.dp)
                .aspectRatio(0.7222222f),
            contentScale = ContentScale.Crop
        )
        Image(
            painter = painterResource(
                if (unSelectEditState.value.contains(image)) {
                    R.drawable.module_file_scan_icon_xz_zdqb_nor
                } else {
                    R.drawable.module_file_scan_icon_xz_zdqb_sel
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(11.dp)
                .size(22.dp)
                .clip(shape = CircleShape)
                .click {
                    // The toggle builds a new list and assigns it, so the MutableState receives a
                    // different value and every reader, including the count text, recomposes.
                    // Membership depends on EditImageState equality.
                    val newList = unSelectEditState.value.toMutableStateList()
                    if (unSelectEditState.value.contains(image)) {
                        newList.remove(image)
                    } else {
                        newList.add(image)
                    }
                    unSelectEditState.value = newList
                }
        )
    }
}

/**
 * Draws up to three independent dialogs, each driven purely by state: loading, scan errors and the
 * unsaved-changes warning.
 */
@Composable
private fun ShowDialogs(
    vm: EditViewModel,
    ctx: Context,
    navController: NavHostController,
    showSaveTipDialog: MutableState<Boolean>,
    onSaveFileClick: () -> Unit
) {
    if (vm.loadingState.show) {
        LoadingDialog(content = vm.loadingState.content)
    }
    if (vm.errorImageIndexListState.isNotEmpty()) {
        // Turns the error index list into plain text by dropping the brackets from
        // List.toString(); for example, [2, 5] becomes "2, 5" and the message reads "第2, 5张扫描失败"
        // (scan of page 2, 5 failed, please rescan).
        val errorIndex = vm.errorImageIndexListState.toList().toString().filter {
            it != '[' && it != ']'
        }
        // When no pages are left, the second button reads 扫描 (scan) and back-press and outside-tap
        // dismissal are switched off. Both paths clear the error list and navigate up only if the
        // page list is empty.
        TipsDialog(
            "扫描提示",
            "第${errorIndex}张扫描失败，请重新扫描",
            "关闭",
            if (vm.editImageListState.isEmpty()) "扫描" else "知道了",
            properties = DialogProperties(
                dismissOnBackPress = vm.editImageListState.isNotEmpty(),
                dismissOnClickOutside = vm.editImageListState.isNotEmpty()
            ),
            onDismissRequest = {
                vm.clearErrorImageList()
                if (vm.editImageListState.isEmpty()) {
                    navController.navigateUp()
                }
            }) {
            vm.clearErrorImageList()
            if (vm.editImageListState.isEmpty()) {
                navController.navigateUp()
            }
        }
    }

    // The dismiss request closes the dialog and finishes the Activity without saving; the trailing
    // action closes it and opens the share sheet through onSaveFileClick instead.
    if (showSaveTipDialog.value) {
        TipsDialog(
            "提示",
            "还未保存，退出会丢失结果，您确定要退出吗？",
            "取消",
            "保存",
            onDismissRequest = {
                showSaveTipDialog.value = false
                (ctx as? Activity)?.finish()
            }) {
            showSaveTipDialog.value = false
            onSaveFileClick.invoke()
        }
    }
}

/**
 * Reads the "sourceRoute" key from MmkvUtils (default ""), pops back to Home or Documents to match
 * it, and does nothing for any other value.
 */
private fun previousBack(navController: NavHostController) {
    val sourceTag = MmkvUtils.get<String>("sourceRoute", "")
    if (sourceTag == "Home") {
        backToHome(navController)
    } else if (sourceTag == "Documents") {
        backToDocument(navController)
    }
}

private fun backToHome(navController: NavHostController) {
    // inclusive = false keeps HOME itself on the stack as the new top, and saveState = false
    // discards the state of the popped entries.
    navController.popBackStack(NavRoute.HOME, false, false)
}


private fun backToDocument(navController: NavHostController) {
    navController.popBackStack(NavRoute.DOCUMENTS, false, false)
}

/**
 * Each preview page uses a matrix whose three colour rows are all 0.6, making every channel 0.6 ×
 * (R + G + B); a pixel (100, 50, 20) becomes gray 102, while alpha is passed through unchanged.
 */
@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
private fun CenterViewPreview() {
    CenterView(
        arrayOf(
            EditImageState(
                "",
                ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_syqc),
                0,
                ColorMatrix(
                    floatArrayOf(
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            ),
            EditImageState(
                "",
                ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_qpmw),
                0,
                ColorMatrix(
                    floatArrayOf(
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            ),
            EditImageState(
                "",
                ImageBitmap.imageResource(R.mipmap.module_img_process_img_clq_sxwzcc),
                0,
                ColorMatrix(
                    floatArrayOf(
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0.6f, 0.6f, 0.6f, 0f, 0f,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
        ).toList(),
        rememberPagerState(initialPage = 0) { 0 }
    )
}

/**
 * The page viewer plus a row of page dots kept in step with the pager.
 */
@ExperimentalFoundationApi
@Composable
private fun CenterView(
    list: List<EditImageState>,
    state: PagerState
) {

    val listState = rememberLazyListState()

    // snapshotFlow emits whenever currentPage changes, and each emission scrolls the dot row so
    // the current page's dot stays in view; collection lasts as long as this PagerState.
    LaunchedEffect(key1 = state) {
        snapshotFlow { state.currentPage }.collect {
            listState.animateScrollToItem(it)
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(colorFFF4F7F9)
    ) {

        // With no pages, only the background is drawn; no pager or dots appear.
        if (list.isNotEmpty()) {
            // Each page draws its dewarpImage scaled to fit and tinted through
            // ColorFilter.colorMatrix, so a filter is shown at draw time from the page's
            // colorMatrix.
            HorizontalPager(state = state, modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)) {
                Image(
                    bitmap = list[it].dewarpImage,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.colorMatrix(list[it].colorMatrix)
                )
            }


            // A 32.dp row of centered dots, one per page, that shares listState with the effect
            // above.
            LazyRow(
                Modifier
                    .height(32.dp)
                    .fillMaxWidth(),
                listState,
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                items(list.size) { index ->
                    PageDot(index, state)
                }
            }
        }
    }
}

@Preview
@Composable
private fun BottomBarPreview() {
    BottomBar()
}

/**
 * The tool bar: four tools over a full-width save button. Every callback defaults to a no-op, so
 * the preview can call it bare.
 */
@Composable
private fun BottomBar(
    onSortClick: () -> Unit = {},
    onRotateClick: () -> Unit = {},
    onFilterClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onSaveFileClick: () -> Unit = {}
) {

    Column {
        Spacer(Modifier.height(17.dp))
        Row(
            Modifier
                .fillMaxWidth(),
            Arrangement.SpaceEvenly,
            Alignment.Top
        ) {
            TextAddImage(
                R.mipmap.module_file_scan_icon_px_wjsm,
                "排序",
                onClick = onSortClick
            )
            TextAddImage(
                R.mipmap.module_file_scan_icon_xz_wjsm,
                "旋转",
                onClick = onRotateClick
            )
            TextAddImage(
                R.mipmap.module_file_scan_icon_lj_wjsm,
                onClick = onFilterClick,
                text = "滤镜"
            )
            TextAddImage(
                R.mipmap.module_file_scan_icon_sc_wjsm,
                "删除",
                onClick = onDeleteClick
            )
        }
        Spacer(Modifier.height(16.dp))
        // The outer 38.dp padding insets the blue pill from the screen edges, and the 11.dp
        // padding applied after the background adds vertical space inside the pill.
        Text(
            text = "保存文件",
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 38.dp)
                .background(color = colorFF1E6CFF, shape = CircleShape)
                .padding(vertical = 11.dp)
                .click(false, onClick = onSaveFileClick),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        Spacer(Modifier.height(16.dp))
    }
}

@Preview
@Composable
private fun FilterViewPreview() {
    FilterView()
}

/**
 * The filter panel lists five filters in a fixed order. selectAll is remembered inside this
 * composable, so it resets to unchecked each time the panel is reopened.
 */
@Composable
private fun FilterView(
    onFilterClick: (filterItem: FilterItem, isApplyAllPage: Boolean) -> Unit
    = { _, _ -> },
    onApplyAllClick: () -> Unit = {},
    onCompleteClick: () -> Unit = {}
) {
    val list = remember {
        listOf(
            FilterItem.Original, FilterItem.Brighten, FilterItem.Sharpen,
            FilterItem.BlackAndWhite, FilterItem.Gray
        )
    }
    val selectAll = remember {
        mutableStateOf(false)
    }
    Column(Modifier.fillMaxWidth()) {
        Spacer(Modifier.height(17.dp))
        LazyRow(
            Modifier,
            contentPadding = PaddingValues(18.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            items(list) {
                FilterOption(it, onFilterClick, selectAll)
            }
        }
        Spacer(Modifier.height(16.dp))
        Row(
            Modifier.fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically
        ) {
            // Checking the box reapplies the remembered filter to all pages through
            // onApplyAllClick, while unchecking only clears the flag and changes no pages.
            CheckedTextView(
                checked = selectAll.value,
                content = "应用到所有页面",
                checkedIcon = R.drawable.module_file_scan_icon_xz_zdqb_sel,
                unCheckedIcon = R.drawable.module_file_scan_icon_xz_zdqb_nor,
                onCheckedChange = {
                    selectAll.value = it
                    if (selectAll.value) {
                        onApplyAllClick.invoke()
                    }
                }
            )
            // 完成 (done) only closes the panel; filters are applied at the moment they are tapped.
            Text(
                text = "完成",
                modifier = Modifier
                    .padding(end = 16.dp)
                    .background(color = colorFF1E6CFF, shape = CircleShape)
                    .padding(horizontal = 31.dp, vertical = 12.dp).click(false) { onCompleteClick.invoke() },
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif
            )
        }
        Spacer(Modifier.height(13.dp))
    }
}

/** A dot per page under the pager; the current page's dot is highlighted. */
@Composable
private fun PageDot(index: Int, pagerState: PagerState) {
    // currentPage is read during composition, so each dot recomposes and recolours when the pager
    // settles on a new page.
    val color = if (pagerState.currentPage == index) colorFF1E6CFF else colorDADADA
    Box(
        modifier = Modifier
            .padding(5.dp)
            .clip(CircleShape)
            .background(color)
            .size(6.dp),
    )
}

/** One filter entry; a click reports the filter and whether it goes to all pages. */
@Composable
private fun FilterOption(item: FilterItem, onFilterClick: (FilterItem, Boolean) -> Unit, selectAll: MutableState<Boolean>) {
    // The click handler is built by FilterViewItemClick and cached per callback and item;
    // selectAll is passed as the state holder, so the handler can read the checkbox value at click
    // time.
    TextAddImage(
        image = item.iconRes,
        text = item.name,
        modifier = Modifier.padding(10.dp),
        onClick = remember(onFilterClick, item) { FilterViewItemClick(onFilterClick, item, selectAll) }
    )
}

@OptIn(ExperimentalMaterialApi::class)
private suspend fun ModalBottomSheetState.editSheetOpen() = show()

@OptIn(ExperimentalMaterialApi::class)
private suspend fun ModalBottomSheetState.editSheetClose() = hide()

/**
 * Each share helper builds its action object from the same five inputs and invokes it immediately;
 * only the action type differs, here the WeChat target.
 */
private fun shareToWx(vm: EditViewModel, ctx: Context, checkedPdf: MutableState<Boolean>, unSelect: MutableState<List<EditImageState>>, saveResultTag: MutableState<Boolean>) =
    EditSaveWeChatAction(vm, ctx, checkedPdf, unSelect, saveResultTag).invoke()

/**
 * Same shape as shareToWx, but with the QQ action.
 */
private fun shareToQq(vm: EditViewModel, ctx: Context, checkedPdf: MutableState<Boolean>, unSelect: MutableState<List<EditImageState>>, saveResultTag: MutableState<Boolean>) =
    EditSaveQqAction(vm, ctx, checkedPdf, unSelect, saveResultTag).invoke()

/**
 * Same shape again, with the more-targets action for the 更多 (more) button.
 */
private fun shareMore(vm: EditViewModel, ctx: Context, checkedPdf: MutableState<Boolean>, unSelect: MutableState<List<EditImageState>>, saveResultTag: MutableState<Boolean>) =
    EditSaveMoreAction(vm, ctx, checkedPdf, unSelect, saveResultTag).invoke()

/**
 * Used both by the sheet's save-to-local button and, through the reopened sheet, as the path the
 * unsaved-changes dialog leads to.
 */
private fun saveFile(vm: EditViewModel, ctx: Context, checkedPdf: MutableState<Boolean>, unSelect: MutableState<List<EditImageState>>, saveResultTag: MutableState<Boolean>) =
    EditSaveLocalAction(vm, ctx, checkedPdf, unSelect, saveResultTag).invoke()
