package com.dev.module_file_scan.ui.file_convert.history

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_file_scan.base.click

/**
 * The history bar's right button: "选择" enters select mode; in select mode the bottom bar's
 * delete and cancel take over, so the button is gone.
 */
@Composable
fun BoxScope.convertHistoryActions(selectMode: Boolean, onSelectClick: () -> Unit) {
    // Removed, not disabled, in select mode, so it takes no space there.
    if (!selectMode) {
        // The outer end padding is a gap outside the click area; the inner 10.dp lies inside it
        // and enlarges the touch target around the text.
        Text(
            text = "选择",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 10.dp)
                .click(false, onClick = onSelectClick)
                .padding(10.dp),
            color = Color(0xFF1E6CFF),
            fontSize = 15.sp,
        )
    }
}
