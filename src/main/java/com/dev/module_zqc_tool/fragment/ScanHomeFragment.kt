/*
 * Builds the scan home page in Jetpack Compose and hosts it in a fragment. ScanHomeFragment
 * inflates a view binding and makes ScanHomeScreen the content of its ComposeView, passing two
 * callbacks that each receive an integer index. ScanHomeScreen layers a scrolling column over a
 * stretched background image; the column holds a title, banners, a horizontal row of icon tiles
 * built from the scanIcons list and a block of tool images. The tiles and the first banner report
 * indexes through onScanNavigate, and the tool images report through onMeasureNavigate. The
 * fragment turns scan indexes 0 to 3 into activity launches.
 */
package com.dev.module_zqc_tool.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.composed
import androidx.fragment.app.Fragment
import com.dev.module_file_scan.tradition.ui.activity.TakePhotoActivity
import com.dev.module_file_scan.ui.main.MainActivity
import com.dev.module_zqc_tool.R
import com.dev.module_zqc_tool.databinding.FragmentScanHomeBinding
import com.dev.module_zqc_tool.theme.ColorFFF7FAFF

@Composable
fun ScanHomeScreen(
    onScanNavigate: (Int) -> Unit,
    onMeasureNavigate: (Int) -> Unit
) {

    // The list is read once on first composition and kept across recompositions; nothing here
    // assigns it, so it stays the same for the life of this composition.
    val scanIcons by remember { mutableStateOf(com.dev.module_zqc_tool.model.scanIcons) }
    // With zero content window insets, innerPadding carries no system bar space, so the background
    // can reach under the status bar while the column adds that inset itself.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        bottomBar = {},
        containerColor = ColorFFF7FAFF,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first in the Box, so the column that follows is placed on top of it;
            // FillBounds stretches the image to the Box without keeping its aspect ratio.
            Image(
                painter = painterResource(R.mipmap.a_zixun_ban_1),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Modifier order matters: the fixed 35dp top padding is applied outside the status bar
            // inset, so content starts 35dp plus the status bar height from the top, and only the
            // area inside both scrolls.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 35.dp)
                    .statusBarsPadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = "图片扫描", modifier = Modifier.padding(start = 20.dp),
                    color = Color.Black, fontSize = 18.sp, fontWeight = FontWeight.Bold
                )
                // Tapping the banner sends index 1, the same index as the second tile, so both go
                // to the same destination in the fragment.
                Image(
                    painter = painterResource(R.mipmap.module_scan_banner_img),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                        .noRippleClickable { onScanNavigate(1) },
                    contentScale = ContentScale.FillWidth
                )

                // The tile row sits inside the vertically scrolling column; it scrolls
                // horizontally on its own.
                ScanLazyContent(scanIcons, onScanNavigate)


                // noRippleClickable is called here with its default empty handler, so a tap is
                // consumed without any action.
                Image(
                    painter = painterResource(R.mipmap.module_scan_banner_img2),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 20.dp,
                            vertical = 15.dp
                        ).noRippleClickable(),
                    contentScale = ContentScale.FillWidth
                )


                // The only caller of BottomScanContent; all of its images report through
                // onMeasureNavigate.
                BottomScanContent(onMeasureNavigate)

            }
        }

    }


}

@Composable
private fun ScanLazyContent(
    scanIcons: List<Pair<String, Int>>,
    onScanNavigate: (Int) -> Unit
) {
    // SpaceEvenly only has an effect when the tiles together are narrower than the row; once they
    // overflow, the row scrolls instead.
    LazyRow(
        modifier = Modifier.fillMaxWidth(), contentPadding = PaddingValues(8.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The index passed on is the tile's position in scanIcons, so list order decides the
        // action; for example, the first pair in the list triggers the index 0 branch in the
        // fragment.
        itemsIndexed(scanIcons) { index, item ->
            Column(
                modifier = Modifier.noRippleClickable { onScanNavigate(index) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // item.second is used as a drawable resource id, and item.first is the label shown
                // beneath the icon.
                Image(
                    painter = painterResource(item.second),
                    contentDescription = null
                )
                Text(item.first)
            }
        }
    }
}

@Composable
private fun BottomScanContent(
    onMeasureNavigate: (Int) -> Unit
) {
    // One value is used both for the side padding and for the gaps between images, so changing it
    // changes the outer margin and the inner spacing together.
    val itemSpacing = 20
    Column(
        modifier = Modifier
            .padding(horizontal = itemSpacing.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            modifier = Modifier
                .padding(vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.mipmap.module_scan_ic1),
                contentDescription = null,
                modifier = Modifier
                    .size(size = 25.dp),
                contentScale = ContentScale.FillHeight
            )

            Text("常用工具", fontSize = 17.sp)
        }

        Spacer(Modifier.height(8.dp))

        // The column and the right image each take weight 1, so they split what is left after the
        // fixed spacer; for example, in a 320dp row each gets (320 - 20) / 2 = 150dp.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Unlike the tiles, these images use plain clickable, so taps show the default
                // indication.
                Image(
                    painter = painterResource(R.mipmap.module_scan_img2),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            // The upper left image sends 1 and the lower one sends 2; the single
                            // right image sends 0.
                            onMeasureNavigate(1)
                        },
                    contentScale = ContentScale.FillWidth
                )
                Spacer(Modifier.height(itemSpacing.dp))
                Image(
                    painter = painterResource(R.mipmap.module_scan_img3),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            onMeasureNavigate(2)
                        },
                    contentScale = ContentScale.FillWidth
                )
            }
            Spacer(Modifier.width(itemSpacing.dp))
            // With FillWidth, each image's height follows its own aspect ratio, so the two columns
            // can end at different heights; Alignment.Top lines up their top edges.
            Image(
                painter = painterResource(R.mipmap.module_scan_img1),
                contentDescription = null,
                modifier = Modifier.weight(1f).clickable {
                    onMeasureNavigate(0)
                },
                contentScale = ContentScale.FillWidth
            )
        }

    }
}

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit = {}): Modifier = composed {
    // composed is what allows remember inside a modifier factory, so each use site keeps one
    // interaction source across recompositions; passing null as the indication is what leaves out
    // any press effect.
    clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
}

/**
 * The scan home page: [ScanHomeScreen] in the ComposeView of fragment_scan_home. Its tiles open
 * 0 document scan, 1 text, 2 object and 3 table recognition.
 */
class ScanHomeFragment : Fragment() {
    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentScanHomeBinding.inflate(inflater, container, false)
        binding.composeview.setContent {
            // requireContext throws if the fragment is detached; these callbacks run only from
            // taps on this view, while the fragment holds a context.
            ScanHomeScreen(onScanNavigate = { index ->
                when (index) {
                    // A when with no else branch, so any index other than 0 to 3 does nothing.
                    0 -> MainActivity.start(requireContext())
                    1 -> TakePhotoActivity.startRecoPicText(requireContext())
                    2 -> TakePhotoActivity.startRecoStuff(requireContext())
                    3 -> TakePhotoActivity.startRecoPicTable(requireContext())
                }
            }, onMeasureNavigate = {})
        }
        return binding.root
    }
}
