/*
 * Builds a Compose tool home page inside a fragment: a full-width top banner, with a rounded panel
 * pulled up over it that holds two titled two-column image grids. Grid images come from the
 * docImages and timeImages lists, and a tap reports only the image's list index. The fragment
 * turns that index into a launch. Document entries open PdfScanActivity with the index as its
 * argument, and time entries navigate to an ARouter path. Every launch is wrapped in
 * MemberUtils.checkFuncEnableV2, and the composables only pass the callbacks down.
 */
package com.dev.module_zqc_tool.fragment

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.android.arouter.launcher.ARouter
import com.dev.module_ui_composable.theme.JetComposableTheme
import com.dev.module_ui_composable.view.AbstractComposeFragment
import com.dev.module_zqc_tool.R
import com.dev.module_zqc_tool.activity.PdfScanActivity
import com.dev.module_zqc_tool.model.docImages
import com.dev.module_zqc_tool.model.timeImages
import com.dev.module_zqc_tool.theme.ColorFF487FDF
import com.dev.module_zqc_tool.theme.ColorFF84B0F5
import com.dev.module_zqc_tool.theme.ColorFFF7FAFF
import com.torvato.lib_base.member.MemberUtils

class ToolHomeFragment : AbstractComposeFragment() {

    /**
     * The index-to-destination mapping lives here, so requireActivity and requireContext run only
     * when a click arrives, and they throw if the fragment is detached at that moment.
     */
    @Composable
    override fun ComposeContent() {
        JetComposableTheme {
            ToolHomeScreen(
                onDocNavigate = { index ->
                    when (index) {
                        // Index matches the position in docImages; the same index is passed on to
                        // PdfScanActivity.go as the conversion, so reordering docImages changes
                        // which conversion opens.
                        0 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            // The launch sits in the trailing lambda, so it runs only if
                            // checkFuncEnableV2 calls that lambda. An index outside 0..3 matches
                            // no branch, so the tap does nothing.
                            PdfScanActivity.go(requireContext(), 0)
                        }
                        1 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 1)
                        }
                        2 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 2)
                        }
                        3 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            PdfScanActivity.go(requireContext(), 3)
                        }
                    }
                },
                onTimeNavigate = { index ->
                    when (index) {
                        // Index follows timeImages order, with 0 as its first image. The
                        // destination is found by this path string at run time, so a wrong path
                        // shows up only when tapped.
                        0 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/DateCountActivity")
                                .navigation()
                        }
                        1 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/TimeCountActivity")
                                .navigation()
                        }
                        2 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/AgeCountActivity")
                                .navigation()
                        }
                        3 -> MemberUtils.checkFuncEnableV2(requireActivity(), "funcName") {
                            ARouter.getInstance().build("/module_time_out/route/KeXueCountActivity")
                                .navigation()
                        }
                    }
                }
            )
        }
    }

    /**
     * Reified T lets the Intent take T::class.java without a Class parameter, which requires the
     * function to be inline.
     */
    private inline fun <reified T : Activity> navigateActivity() {
        startActivity(Intent(requireContext(), T::class.java))
    }
}

@Composable
private fun ToolHomeScreen(
    onDocNavigate: (Int) -> Unit, onTimeNavigate: (Int) -> Unit
) {

    val toolHomeTopBg: ImageBitmap = ImageBitmap.imageResource(id = R.mipmap.module_tool_top_bg)//图片

    // Inside remember, docImages still means the top-level list, since the local val is not in
    // scope until its initializer ends. The wrapped state survives recomposition.
    val docImages = remember { mutableStateOf(docImages) }
    val timeImages = remember { mutableStateOf(timeImages) }


    // With no bars and zero content insets, innerPadding is zero, so the Scaffold does not push
    // the banner below system bars.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = ColorFFF7FAFF,
        contentWindowInsets = WindowInsets(0,0,0,0)
    ) { innerPadding->
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            //顶部背景（img）
            Image(
                modifier = Modifier
                    .fillMaxWidth(),
                bitmap = toolHomeTopBg,
                contentDescription = null,
                contentScale = ContentScale.FillWidth
            )

            // 浮动的主内容区域
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .absoluteOffset(y = -45.dp),
                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                color = ColorFFF7FAFF
            ) {
                // The enclosing Surface is drawn 45dp above its layout slot, so its rounded top
                // overlaps the banner's bottom. The offset leaves the measured size unchanged, so
                // a 45dp strip at the bottom shows the same-coloured background.
                ToolHomeSurfaceContent(
                    docImages = docImages,
                    timeImages = timeImages,
                    onDocNavigate = onDocNavigate,
                    onTimeNavigate = onTimeNavigate
                )
            }

        }
    }
}

//功能区：标题 + 图片网格
@Composable
private fun ToolSection(title: String, imageRes: List<Int>, onNavigate: (Int) -> Unit) {

    //标题文布
    val brush = Brush.verticalGradient(listOf(ColorFF84B0F5, ColorFF487FDF))

    // 使用 LazyVerticalGrid 创建表格布局
    LazyVerticalGrid(
        columns = GridCells.Fixed(2), // 设置每行2个
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1.8f),//宽高
        verticalArrangement = Arrangement.spacedBy(15.dp),//上下间距
        horizontalArrangement = Arrangement.spacedBy(20.dp)// 左右间距
    ) {

        // 标题
        item(span = { GridItemSpan(maxLineSpan) }) {
            // The header spans maxLineSpan, which is both columns, so it has a row to itself and
            // the images start on the next row.
            ToolSectionHeader(brush,title)
        }

        // 每项
        itemsIndexed(imageRes) { index, item ->
           ToolSectionImage(imageRes,onNavigate,index,item)
        }
    }
}

//两个功能区：文档转换、时间工具
@Composable
private fun ToolHomeSurfaceContent(
    docImages: MutableState<List<Int>>,
    timeImages: MutableState<List<Int>>,
    onDocNavigate: (Int) -> Unit,
    onTimeNavigate: (Int) -> Unit
) {
    Column(modifier = Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp)) {
        // Each grid's height is width / 1.8. For example, a 320dp-wide grid is about 178dp tall,
        // fitting the header and two image rows; anything taller scrolls inside the grid.
        ToolSection("文档转换", docImages.value, onDocNavigate)
        ToolSection("时间工具", timeImages.value, onTimeNavigate)
    }
}

@Composable
private fun ToolSectionHeader(brush: Brush, title: String) {
    // The glyphs are painted with the vertical gradient built in ToolSection, so the colour shifts
    // from top to bottom of the line.
    Text(title, style = TextStyle(brush = brush, fontSize = 18.sp, fontWeight = FontWeight.Bold))
}

//一项：点击时交出它的序号
@Composable
private fun ToolSectionImage(imageRes: List<Int>, onNavigate: (Int) -> Unit, index: Int, item: Int) {
    // index is the item's position in imageRes from itemsIndexed, and the full image width is the
    // tap target. A null contentDescription leaves the image unlabeled for accessibility services.
    Image(
        painter = painterResource(item),
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clickable { onNavigate(index) },
        contentScale = ContentScale.FillWidth
    )
}
