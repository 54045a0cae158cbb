/*
 * Shows a modal result dialog after a conversion finishes: a white rounded card with a close icon
 * pinned to its top-end corner and, below it, a centered column with a bold heading, the given
 * filename under a fixed label, and a blue pill-shaped action text. It holds no state, so the
 * caller decides when it is shown and stops composing it, and the two callbacks report taps on the
 * icon and the action text.
 */
package com.dev.module_file_scan.ui.file_convert.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.click
import com.dev.module_file_scan.utils.Spacer

/**
 * modifier is applied only to the outer card, so callers can size or place the card without
 * affecting the icon or column, which start from fresh modifiers.
 */
@Composable
fun ConvertResultDialog(
    modifier: Modifier = Modifier,
    filename: String,
    onClose: () -> Unit,
    onFileClick: () -> Unit
) {
    // The dismiss request is ignored, so back presses and taps outside the card leave it open, and
    // closing depends on the caller reacting to onClose or onFileClick.
    Dialog(
        onDismissRequest = {}
    ) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(20.dp)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // TopEnd alignment places the icon over the card's corner instead of adding a row
            // above the column.
            Image(
                painter = painterResource(R.drawable.icon_guanbi_tc),
                contentDescription = null,
                modifier = Modifier
                    .padding(20.dp)
                    .align(Alignment.TopEnd)
                    .click {
                        onClose()
                    }
            )
            Column(
                modifier = Modifier.fillMaxWidth().padding(29.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = "\u6587\u6863\u8f6c\u6362\u5b8c\u6bd5",
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(18.dp)
                // The newline puts the filename on its own line below the label, and the 22.sp
                // line height keeps long wrapped paths evenly spaced.
                Text(
                    text = "\u4fdd\u5b58\u4f4d\u7f6e\uff1a\n$filename",
                    color = Color(0xFF666666),
                    fontSize = 14.sp,
                    lineHeight = 22.sp
                )
                Spacer(30.dp)
                // The background comes before the padding, so the blue rounded shape fills the
                // padded area and forms a pill around the text, while the click comes after the
                // padding and so covers only the area inside it.
                Text(
                    text = "\u524d\u5f80\u67e5\u770b\u6587\u6863",
                    modifier = Modifier
                        .background(
                            color = Color(0xFF1E90FF),
                            shape = RoundedCornerShape(20.dp)
                        )
                        .padding(horizontal = 33.dp, vertical = 10.dp)
                        .click(false) {
                            onFileClick()
                        },
                    color = Color.White,
                    fontSize = 14.sp,
                )
            }
        }
    }
}
