/*
 * Shows an explanation page for one file conversion, such as PDF to Word, before the user uploads
 * a file. FileConvertDescScreen builds the page from the two format keys and passes each key to
 * the private helpers for the title, the description, the supported-type tip and the icons. The
 * keys compared are "PDF", "Word", "Excel", "PPT" and "Image". The screen keeps no state and
 * handles no clicks itself. It passes back, history and upload taps to the caller's lambdas.
 */
package com.dev.module_file_scan.ui.file_convert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.click
import com.dev.module_file_scan.ui.file_convert.component.ConvertTopBar
import com.dev.module_file_scan.utils.Spacer

/**
 * Draws the conversion page for oriFormat to destFormat and forwards taps on back, history and
 * upload to the matching callbacks.
 */
@Composable
fun FileConvertDescScreen(
    modifier: Modifier = Modifier,
    oriFormat: String,
    destFormat: String,
    onBackClick: () -> Unit,
    onHistoryClick: () -> Unit,
    onFileUploadClick: () -> Unit,
) {
    // The title shows "图片" in place of the key "Image" on either side, joined by "转". For example,
    // "Image" and "Word" give "图片转Word", and "PDF" and "Excel" give "PDF转Excel".
    Scaffold(
        modifier = modifier.background(Color.White),
        topBar = {
            val title = "${(if (oriFormat == "Image") "图片" else oriFormat)}转${if (destFormat != "Image") destFormat else "图片"}"
            ConvertTopBar(
                modifier = Modifier.statusBarsPadding(),
                title = title,
                rightButton = {
                    Image(
                        painter = painterResource(R.drawable.icon_lsjl),
                        contentDescription = null,
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 10.dp)
                            .click(false) {
                                // The end padding comes before click, so it stays outside the
                                // touch area. The padding applied after click lies inside the
                                // tappable region and enlarges it by 10dp on every side.
                                onHistoryClick()
                            }
                            .padding(all = 10.dp)
                    )
                },
                onBackClick = onBackClick
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).padding(horizontal = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The aspect ratio is set before the padding and background, so the grey card is the
            // ratio box minus 45dp of height. For a 340dp width, the box is 200dp tall and the
            // card is 155dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.7f)
                    .padding(top = 15.dp, bottom = 30.dp)
                    .background(
                        Color(0xFFF4F7F9),
                        RoundedCornerShape(20.dp)
                    ),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The source icon, the arrow and the target icon are spread evenly across the
                // card.
                Image(
                    painter = painterResource(getFormatImage(oriFormat)),
                    contentDescription = null,
                )
                Image(
                    painter = painterResource(R.mipmap.icon_zhuanhuan_z),
                    contentDescription = null,
                )
                Image(
                    painter = painterResource(getFormatImage(destFormat)),
                    contentDescription = null,
                )
            }
            Text("功能介绍", color = Color(0xFF000000), fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(10.dp)
            // The text comes from getDescString, which has a fixed special case for image to Word.
            Text(
                getDescString(oriFormat, destFormat),
                color = Color(0xFF333333),
                fontSize = 14.sp
            )
            Spacer(18.dp)
            // For "PPT" or any unlisted key, getTipString returns an empty string, so only the dot
            // appears on this row.
            StringWithDot(content = getTipString(oriFormat))
            Spacer(14.dp)
            StringWithDot(content = "上传单个文件大小不超过20M")
            // The weighted spacer takes all leftover column height, which pushes the upload button
            // toward the bottom.
            Spacer(Modifier.weight(1f))
            // The modifiers clip to a circle before the background and click, so the ripple stays
            // inside the pill. The vertical padding comes last, so the full pill is tappable.
            Text(
                "上传文件",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 70.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF1E6CFF))
                    .click(true) { onFileUploadClick() }
                    .padding(vertical = 11.dp),
                color = Color.White,
                fontSize = 16.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Draws a 4dp filled circle followed by an 8dp gap and a line of text, with the dot vertically
 * centred on the text.
 */
@Composable
private fun StringWithDot(
    modifier: Modifier = Modifier,
    content: String,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Spacer(
            Modifier
                .size(4.dp)
                .background(Color(0xFF1E6CFF), CircleShape)
        )
        Spacer(8.dp)
        Text(
            content,
            color = Color(0xFF333333),
            fontSize = 14.sp
        )
    }
}

/**
 * Only the pair "Image" and "Word" gets the fixed paragraph. Every other pair fills a template
 * that names both formats, using "图片" for "Image".
 */
private fun getDescString(oriFormat: String, destFormat: String): String {
    return if (oriFormat == "Image" && destFormat == "Word") "图片版面还原，把图片还原为doc文件，保留照片中文档的版面格式的同时，提取图片中的文字，包含表格图片、手写文字，并支持印章单独提取，实现印章的提取，分离和还原等功能。"
    else "将${if (oriFormat == "Image") "图片" else oriFormat}文档转换为${if (destFormat == "Image") "图片" else destFormat}。转换出的文件尽可能保持${if (oriFormat == "Image") "图片" else oriFormat}原有格式，强化易读性。"
}

/**
 * Maps a source format key to its list of accepted file extensions. "PPT" and unknown keys map to
 * an empty string.
 */
private fun getTipString(format: String): String {
    return when (format) {
        "PDF" -> "可支持pdf格式文件"
        "Word" -> "可支持doc, docx格式文件"
        "Excel" -> "可支持xls, xlsx, csv格式文件"
        "Image" -> "可支持jpg, jpeg, png, bmp格式文件"
        else -> ""
    }
}

/**
 * Any unknown key falls back to the same icon as "Image", so the call always resolves to a
 * drawable.
 */
private fun getFormatImage(format: String) = when (format) {
    "PDF" -> R.mipmap.icon_pdf
    "Word" -> R.mipmap.icon_word
    "Excel" -> R.mipmap.icon_excel
    "PPT" -> R.mipmap.icon_ppt
    "Image" -> R.mipmap.icon_tp
    else -> R.mipmap.icon_tp
}
