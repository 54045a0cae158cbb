/*
 * Shared Compose pieces for the file-scan screens: a tap modifier, a status bar setup, a top bar,
 * and icon-plus-text layouts. Every tappable piece here goes through Modifier.click, so each tap
 * is first checked by QuickClickUtils.isFastClick before any callback runs. StatusBarColor makes
 * the status bar transparent, and TopBar pads itself below the status bar, so the screen behind
 * shows through there. CheckedTextView keeps its own checked state, while IconCheckedTextView only
 * draws the checked value its caller passes.
 */
package com.dev.module_file_scan.base

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit

import com.dev.module_file_scan.R
import com.dev.module_file_scan.theme.colorFF333333
import com.dev.module_image_processing.ui.theme.color333
import com.dev.module_picture_select.utils.QuickClickUtils
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * Wraps clickable with an optional ripple and drops taps that QuickClickUtils.isFastClick flags,
 * so a rejected tap is never queued or retried later.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.click(ripple: Boolean = true, bounded: Boolean = false, onClick: () -> Unit): Modifier {
    // Remembered so the same source survives recomposition; a fresh one on each pass would lose
    // the pressed state the ripple is drawing.
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is black, with the alpha of the current content color; a content color with alpha
    // 1 gives an opaque black ripple. With bounded false by default, the ripple may spread past
    // the element's bounds. With ripple false the indication is null, so a tap shows no feedback.
    val indication: Indication? = if (ripple) ripple(bounded = bounded, color = Color.Black.copy(alpha = LocalContentColor.current.alpha)) else null
    return clickable(interactionSource = interactionSource, indication = indication) {
        // When this check reports true, the tap ends here and onClick is not called.
        if(QuickClickUtils.isFastClick()){
            return@clickable
        }
        onClick()
    }
}

/**
 * 状态栏颜色
 */
@Composable
fun StatusBarColor(dark: Boolean) {
    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, so the effect runs once when this enters composition; a later change to dark
    // is not applied while it stays composed.
    LaunchedEffect(key1 = Unit) {
        // 设置状态栏颜色为透明，darkIcons 表示图标颜色是否为深色（true）还是浅色（false）
        systemUiController.setStatusBarColor(
            color = Color.Transparent,
            darkIcons = dark
        )
    }
}

@Composable
fun TopBar(
    onBackClick: () -> Unit,
    text: String,
    rightView: @Composable BoxScope.() -> Unit = {},
) {
    // statusBarsPadding comes before background, so the white fill starts below the status bar and
    // the bar area is left unpainted. The 20dp top and 15dp bottom padding sit inside the white
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .statusBarsPadding()
            .background(Color.White)
            .padding(top = 20.dp, bottom = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The outer 15dp start padding is not tappable, while the inner 5dp padding sits inside
        // the click area and widens the touch target around the icon.
        Image(
            painter = painterResource(id = R.drawable.icon_fh),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 15.dp)
                .click(ripple = false, onClick = onBackClick)
                .padding(5.dp)
        )
        // Centered in the whole Box rather than in the space left by the back icon.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            color = colorFF333333
        )

        // Given BoxScope, the caller can place its content with align, for example
        // Alignment.CenterEnd. Because it is drawn last, it sits above the icon and the title.
        rightView()
    }
}

@Preview
@Composable
private fun TextAddImagePreview() {
    // Preview with a larger 40dp icon and 14sp text than the defaults; the click handler is empty.
    TextAddImage(
        image = R.mipmap.module_file_scan_icon_px_wjsm,
        text = "排序",
        iconSize = 40.dp,
        textSize = 14.sp
    ) {

    }
}

/**
 * icon和文本 上下显示
 */
@Composable
fun TextAddImage(
    @DrawableRes image: Int,
    text: String,
    modifier: Modifier = Modifier,
    ripple: Boolean = true,
    iconSize: Dp = 24.dp,
    paddingValues: PaddingValues = PaddingValues(horizontal = 10.dp),
    textSize: TextUnit = 12.sp,
    onClick: () -> Unit
) {
    // click comes before padding, so the padded margin around the icon and text also takes taps.
    Column(
        modifier = modifier
            .click(ripple = ripple, onClick = onClick)
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = image),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = text,
            fontSize = textSize,
            fontWeight = FontWeight.Medium,
            color = color333
        )
    }
}

@Preview
@Composable
private fun CheckedTextViewPreview() {
    CheckedTextView(
        checked = true,
        content = "应用到所有页面",
        checkedIcon = R.drawable.module_file_scan_icon_xz_zdqb_sel,
        unCheckedIcon = R.drawable.module_file_scan_icon_xz_zdqb_nor
    )
}

/**
 * 可勾选的图标+文本，点击切换选中状态
 */
@Composable
fun CheckedTextView(
    checked: Boolean,
    content: String,
    checkedIcon: Int,
    unCheckedIcon: Int,
    onCheckedChange: ((Boolean) -> Unit)? = {}
) {
    // The parameter only seeds the state; later changes to checked are ignored while this stays
    // composed.
    var state by remember { mutableStateOf(checked) }
    Row(
        modifier = Modifier
            .padding(start = 20.dp)
            .click(ripple = false) {
                // Toggles first and then reports the new value, so a row going from unchecked to
                // checked passes true. A null callback just skips the report.
                state = !state
                onCheckedChange?.invoke(state)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(
                id = if (state) checkedIcon else unCheckedIcon
            ),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = content,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            color = colorFF333333,
            fontFamily = FontFamily.SansSerif
        )
    }
}

@Preview
@Composable
private fun IconCheckedTextViewPreview() {
    IconCheckedTextView(
        checked = true,
        content = "以PDF格式分享",
        icon = R.drawable.module_file_scan_icon_pdffx,
        checkedIcon = R.drawable.module_file_scan_icon_xz_zdqb_sel,
        unCheckedIcon = R.drawable.module_file_scan_icon_xz_zdqb_nor
    )
}

/**
 * icon 文本/ 选中
 */
@Composable
fun IconCheckedTextView(
    checked: Boolean,
    content: String,
    @DrawableRes icon: Int,
    checkedIcon: Int,
    unCheckedIcon: Int,
    modifier: Modifier = Modifier,
) {
    // Has no click handling, so the caller must change checked to change which icon shows.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(30.dp)
            )
            Spacer(modifier = Modifier.width(14.dp))
            Text(
                text = content,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                color = colorFF333333,
                fontFamily = FontFamily.SansSerif
            )
        }
        // The weighted spacer takes all leftover width, which pushes the check icon to the row's
        // end.
        Spacer(modifier = Modifier
            .wrapContentHeight()
            .weight(1f))
        // Clipped to a circle and sized to 18dp, choosing the checked or unchecked drawable from
        // the passed value.
        Image(
            painter = painterResource(
                id = if (checked) checkedIcon else unCheckedIcon
            ),
            contentDescription = null,
            modifier = Modifier
                .clip(CircleShape)
                .size(18.dp),
        )
    }
}
