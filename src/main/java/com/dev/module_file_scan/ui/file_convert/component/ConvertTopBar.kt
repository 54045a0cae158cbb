/*
 * Draws a white, full-width header bar with a back icon at the start, a bold centered title and
 * caller-supplied content on the right. The Box stacks all three children, and each one places
 * itself with align, so the title stays centered whatever the icon's width. The caller's
 * rightButton lambda runs in the same BoxScope, so it can align itself the same way.
 */
package com.dev.module_file_scan.ui.file_convert.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.click

@Composable
fun ConvertTopBar(modifier: Modifier = Modifier, title: String, rightButton: @Composable BoxScope.() -> Unit, onBackClick: () -> Unit) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = 0.dp, vertical = 15.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding before click sits outside its area and padding after it sits inside, so the icon
        // is inset from the edge and its touch target reaches 10 dp beyond the drawn image.
        Image(
            painter = painterResource(R.drawable.icon_fh),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 10.dp)
                .click(onClick = onBackClick)
                .padding(10.dp)
        )
        Text(
            text = title,
            modifier = Modifier.align(Alignment.Center),
            color = Color(0xFF333333),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // This runs with the Box's scope as receiver and draws last, on top of the icon and title.
        // It must call align itself, for example with Alignment.CenterEnd, or it falls to the
        // TopStart default.
        rightButton.invoke(this)
    }
}
