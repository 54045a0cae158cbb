package com.dev.module_zqc_tool.fragment

import androidx.compose.foundation.Image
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.dp
import com.dev.module_zqc_tool.R
import com.dev.module_zqc_tool.model.docImages
import com.dev.module_zqc_tool.model.timeImages
import com.dev.module_zqc_tool.theme.colorFF487FDF
import com.dev.module_zqc_tool.theme.colorFF84B0F5
import com.dev.module_zqc_tool.theme.colorFFF7FAFF

/**
 * The Surface is shifted up 45dp to overlap the bottom of the top image, and its rounded top
 * corners show over it.
 */
@Composable
private fun ToolHomeScreen(
    onDocNavigate: (Int) -> Unit, onTimeNavigate: (Int) -> Unit
) {

    // Loaded from resources on each recomposition, not remembered; the image scales to full width
    // with its height following its aspect ratio.
    val toolHomeTopBg: ImageBitmap = ImageBitmap.imageResource(id = R.mipmap.module_tool_top_bg)//图片

    // The shared model list is wrapped in state once per composition; later reads see this state,
    // not a reassignment of the top-level value.
    val docImages = remember { mutableStateOf(docImages) }
    val timeImages = remember { mutableStateOf(timeImages) }


    // Zero content insets let the top image draw under the status bar; the Scaffold adds no system
    // padding to innerPadding.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        containerColor = colorFFF7FAFF,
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
                color = colorFFF7FAFF
            ) {
                // Both lists go down as state holders so the content reads their current value;
                // the callbacks receive an Int from the grid items.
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
private fun DocumentTransition(title: String, imageRes: List<Int>, onNavigate: (Int) -> Unit) {

    //标题文布
    val brush = Brush.verticalGradient(listOf(colorFF84B0F5, colorFF487FDF))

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
            // The header spans every column (maxLineSpan, here 2), so image items start on the
            // next row.
            DocumentHeader(brush,title)
        }

        // 每项
        itemsIndexed(imageRes) { index, item ->
           DocumentImage(imageRes,onNavigate,index,item)
        }
    }
}
