/*
 * Builds the scan module's home screen: a header image, a four-column grid of hot tools, and a
 * list of today's scan records. HomeScreen gets an EditViewModel and collects
 * loadRecordsForTodayFlow() into state, so the record list recomposes whenever the flow emits. The
 * grid is filled by the featureRegion extension, which adds a title cell, a full-row spacer and
 * one FeatureScreen per Feature. A tap on a FeatureScreen goes through
 * MemberUtils.checkFuncEnableV2, whose callback calls the feature's onClick with the context and
 * controller. DotCanvas draws the bullet beside the grid title, and NoRecordView fills the list
 * when there are no records.
 */
package com.dev.module_file_scan.ui.home

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.rememberAsyncImagePainter
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.hotToolFeatures
import com.dev.module_file_scan.room.entity.ScanRecord
import com.dev.module_file_scan.ui.file_scan.page.edit.EditViewModel
import com.dev.module_file_scan.utils.noRippleClickable
import com.torvato.lib_base.member.MemberUtils

@Composable
@Preview
private fun HomeScreenPreview() {
    // HomeScreen uses the controller only to pass it to feature clicks, so an unattached
    // controller from rememberNavController is enough for the preview.
    HomeScreen(rememberNavController())
}

@Composable
fun HomeScreen(navHostController: NavHostController) {

    // viewModel() without a key returns the EditViewModel held by the nearest ViewModelStoreOwner,
    // so other screens under the same owner share this instance.
    val model: EditViewModel = viewModel()
    // The initial emptyList() means the first frames show NoRecordView until the flow emits.
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
    val state: List<ScanRecord> by model.loadRecordsForTodayFlow().collectAsStateWithLifecycle(emptyList())

    // Because this Column scrolls vertically, its nested lazy grid and list cannot take unbounded
    // height, so each gets a fixed height from aspectRatio. On a 360dp-wide screen the grid is 360
    // / 1.2 = 300dp tall.
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFE5F2FB))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {

        //顶部背景图
        Image(
            painter = painterResource(R.mipmap.module_scan_home_img1),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            contentScale = ContentScale.FillHeight
        )

        //热门区域固定高度
        LazyVerticalGrid(
            GridCells.Fixed(4),
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.2f),
            contentPadding = PaddingValues(vertical = 12.dp, horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(20.dp)
        ) {

            //注意featureRegion自身是在LazyVerticalGrid里的，不用自己在添加一个主Item
            featureRegion(navHostController, "热门工具", hotToolFeatures)

        }

        // aspectRatio(1f) makes the list as tall as it is wide, for example 360dp by 360dp. The
        // 15dp top padding sits inside that box, and the background is applied after the padding,
        // so the rounded top begins 15dp below the grid.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .padding(top = 15.dp)
                .background(Color(0xFFF7FBFE), shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {

            // The heading row is always the first item, even when there are no records.
            item {

                Row(
                    Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {

                    Text("今天")

                    Text(
                        stringResource(R.string.DeleteAllCan),
                        fontSize = 12.sp,
                        modifier = Modifier.clickable {

                        }
                    )
                }

            }

            // This item is always emitted. When records exist it composes nothing, but it still
            // takes a slot, so spacedBy adds one more 12dp gap before the first record.
            item {

                //没有记录时的提示
                if (state.isEmpty()) NoRecordView()

            }

            // Keying by uid ties each row's composition state to its record when the list changes.
            // LazyColumn requires unique keys, so two records sharing a uid would fail at runtime.
            // The single contentType lets all rows reuse each other's compositions.
            items(state,
                key = { item -> item.uid },
                contentType = { "record" }) { item ->

                //记录item
                Row(Modifier.fillMaxWidth()) {

                    Checkbox(false, {

                    })
                    // The Box stacks the text column on the start side and the optional 80dp cover
                    // on the end side.
                    Box(modifier = Modifier.fillMaxWidth()) {

                        //基本信息
                        Column(
                            Modifier
                                .padding(15.dp)
                                .align(Alignment.CenterStart),
                            verticalArrangement = Arrangement.spacedBy(15.dp)
                        ) {
                            Text(item.uri.substringAfterLast('/'), fontSize = 16.sp)
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(
                                    painter = painterResource(R.mipmap.module_scan_icon_date),
                                    contentDescription = null
                                )
                                // The date is shown as whatever toString() produces for
                                // recordDate, with no formatting.
                                Text(
                                    item.recordDate.toString(),
                                    modifier = Modifier.padding(start = 10.dp)
                                )
                            }
                        }

                        //封面
                        if (item.uri.isNotEmpty()) Image(
                            rememberAsyncImagePainter(item.uri),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(15.dp)
                                .align(Alignment.CenterEnd)
                                .size(80.dp),
                            contentScale = ContentScale.Crop
                        )


                    }

                }


            }

        }

    }

}

/**
 * context defaults to the composition's LocalContext, so callers only pass it to override it.
 */
@Composable
fun FeatureScreen( feature: Feature,
                   navHostController: NavHostController,
                   context: Context = LocalContext.current ){

    Column(
        Modifier
            .padding(top = 15.dp)
            .noRippleClickable {
                // The cast runs when the item is tapped, not during composition. It throws unless
                // the context really is a FragmentActivity, which includes a context that only
                // wraps an activity.
                val activity = context as FragmentActivity
                // onClick is only called from inside the callback given to checkFuncEnableV2, so
                // whether and when the feature opens depends on that call.
                MemberUtils.checkFuncEnableV2(activity ,"funcName"){
                    feature .onClick.invoke(context, navHostController)
                }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
    ) {
        // feature.cover is used as a drawable resource id, with the title text below it.
        Image(
            painter = painterResource(feature.cover),
            contentDescription = null,
            modifier = Modifier.padding(top = 3.dp),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = feature.title,
            fontSize = 12.sp,
        )
    }

}

/**
 * Adds items straight into the calling LazyVerticalGrid, so it must be called inside that grid's
 * content block. With 4 columns, the one-cell header fills row 1 with three empty cells. The
 * maxLineSpan spacer cannot fit beside it, so it wraps to row 2. Features then start on row 3,
 * four per row, so 8 features take rows 3 and 4.
 */
fun LazyGridScope.featureRegion(navHostController: NavHostController,
                                title: String,
                                data: List<Feature>){

    // header
    item(span = {
        GridItemSpan(1)
    }) {

        Row(
            Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A 20dp dot box sits in front of the title in the header cell.
            DotCanvas()

            Text(
                text = title,
                fontSize = 18.sp,
            )
        }

    }

    // 占满整行的空白项
    item(
        span = {
            GridItemSpan(maxLineSpan)
        }
    ) {

    }

    // No key is given, so the grid identifies feature cells by their position in data. The null
    // contentType puts all of them in one reuse group.
    itemsIndexed(
        items = data,
        contentType = { index, item -> null }
    ) { index, item ->
        FeatureScreen(item, navHostController )
    }

}

/**
 * drawCircle works in pixels, so the 10dp diameter is converted with the current density. At
 * density 3 that gives 30px, drawn as a 15px radius in the centre of a 60px (20dp) canvas, which
 * leaves a 5dp margin on each side.
 */
@Composable
fun DotCanvas() {
    // 获取 Density
    val density = LocalDensity.current

    // 定义圆点的直径尺寸
    val dotSize = with(density) { 10.dp.toPx() } // 10dp 换算成像素

    // 创建一个尺寸为 20dp 的 Canvas
    Canvas(modifier = Modifier.size(20.dp)) {
        dot(Color(0xFF1464FD), dotSize)
    }
}

// 在 Canvas 中心绘制圆点
private fun DrawScope.dot(color: Color, diameterPx: Float) {
    // The centre comes from the DrawScope size, which is the canvas's measured size, so the dot
    // stays centred if the canvas size changes.
    drawCircle(
        color = color,
        radius = diameterPx / 2,
        center = Offset(size.width / 2, size.height / 2)
    )
}

/**
 * The caller's modifier is applied first and then padded by 12dp, so outside constraints wrap the
 * padded column.
 */
@Composable
fun NoRecordView(modifier: Modifier = Modifier ){

    Column(
        modifier = modifier.padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {

        Image(
            painterResource(R.mipmap.module_scan_home_img2),
            contentDescription = null,
            modifier = Modifier.wrapContentSize(),
            contentScale = ContentScale.FillBounds
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The two gray hint lines are centred under the image as one block.
            Text(stringResource(R.string.NoRecord1), color = Color.Gray)

            Text(stringResource(R.string.NoRecord2), color = Color.Gray)


        }
    }


}
