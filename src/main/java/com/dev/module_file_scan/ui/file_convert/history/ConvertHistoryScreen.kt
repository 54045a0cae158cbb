/*
 * Renders the conversion history as a scaffold with a top bar, a scrolling list of history cards
 * and, while selection mode is on, a bottom bar with delete and cancel buttons. The screen holds
 * no state of its own. The list, the select-mode flag and each item's selected flag all come from
 * the caller, and every tap is reported back through callbacks, mostly as an index into history.
 * Flipping selectMode starts a transition in every card that slides it right and fades in a check
 * icon, so the caller must change the flag and the items for anything on screen to change.
 */
package com.dev.module_file_scan.ui.file_convert.history

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dev.module_file_scan.R
import com.dev.module_file_scan.base.click
import com.dev.module_file_scan.model.ConvertHistory
import com.dev.module_file_scan.ui.file_convert.component.ConvertTopBar
import com.dev.module_file_scan.utils.Spacer

/**
 * The indices passed to onItemClick, onShareClick and onItemSelect are positions in the history
 * list from this composition. The caller must resolve them against that same list; if the list
 * changes before a tap is handled, an index can point at a different entry.
 */
@Composable
fun ConvertHistoryScreen(
    modifier: Modifier = Modifier,
    history: List<ConvertHistory>,
    selectMode: Boolean,
    onItemClick: (Int) -> Unit,
    onShareClick: (Int) -> Unit,
    onSelectClick: () -> Unit,
    onSelectCancelClick: () -> Unit,
    onItemSelect: (Int) -> Unit,
    onDelete: () -> Unit,
    onBackClick: () -> Unit,
) {
    Scaffold(
        topBar = {
            ConvertTopBar(
                modifier = Modifier.statusBarsPadding(),
                title = "历史记录",
                rightButton = {
                    convertHistoryActions(
                        selectMode = selectMode,
                        onSelectClick = onSelectClick,
                    )
                },
                onBackClick = onBackClick,
            )
        },
    ) { innerPadding ->
        Column(
            modifier = modifier
                .padding(innerPadding)
                .fillMaxSize(),
        ) {
            // weight(1f) gives the list all the height the bottom section leaves free. This keeps
            // the delete and cancel bar pinned below the list, so a long history cannot push it
            // off screen.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFF8F8F8)),
                contentPadding = PaddingValues(horizontal = 12.dp, vertical = 10.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each lambda captures its row index. No key is given, so rows are identified only
                // by their position.
                itemsIndexed(history) { index, item ->
                    HistoryItem(
                        history = item,
                        isSelectMode = selectMode,
                        onItemClick = { onItemClick(index) },
                        onShareClick = { onShareClick(index) },
                        onSelect = { onItemSelect(index) },
                    )
                }
            }

            // The bottom section is added and removed with no animation, while the cards slide to
            // their new position.
            if (selectMode) {
                SelectModeBottomSection(
                    onDelete = onDelete,
                    onCancel = onSelectCancelClick,
                )
            }
        }
    }
}

@Composable
private fun SelectModeBottomSection(
    modifier: Modifier = Modifier,
    onDelete: () -> Unit,
    onCancel: () -> Unit,
) {
    // A Box stacks its children, so the 1dp divider lies over the top edge of the button row
    // instead of above it; the row's 23dp top padding keeps the buttons clear of it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White),
        contentAlignment = Alignment.TopStart,
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Color(0xFFCCCCCC))
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 38.dp, top = 23.dp, end = 38.dp, bottom = 33.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Both buttons take weight(1f), so they split the width evenly around the 18dp gap.
            // click comes before the inner padding, so the padded area lies inside what click
            // modifies.
            Text(
                text = "删除",
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .background(Color(0xFF1E6CFF))
                    .click(onClick = onDelete)
                    .padding(horizontal = 0.dp, vertical = 11.dp),
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            Spacer(18.dp)
            Text(
                text = "取消",
                modifier = Modifier
                    .weight(1f)
                    .clip(CircleShape)
                    .background(Color(0xFFE0E0E0))
                    .click(onClick = onCancel)
                    .padding(horizontal = 0.dp, vertical = 11.dp),
                color = Color(0xFF999999),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
private fun HistoryItem(
    modifier: Modifier = Modifier,
    history: ConvertHistory,
    isSelectMode: Boolean,
    onItemClick: () -> Unit,
    onShareClick: () -> Unit,
    onSelect: () -> Unit,
) {
    // Both animated values run on one transition keyed on isSelectMode. When the flag goes from
    // false to true, the offset runs from 0dp to 76dp and the alpha from 0 to 1 together.
    val transition = updateTransition(isSelectMode, "item_transition")

    val itemTranslation by transition.animateDp(label = "itemTranslation") {
        if (it) 76.dp else 0.dp
    }
    val checkBoxAlpha by transition.animateFloat(label = "checkBoxAlpha") {
        if (it) 1f else 0f
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The check icon exists only while isSelectMode is true. On entry it fades in from alpha 0
        // as the card slides away, but on exit it is removed at once, so its fade-out never shows.
        if (isSelectMode) {
            // The icon follows history.selected. This card keeps no selection state, so the icon
            // changes only after the caller updates the item in response to onSelect.
            Image(
                painter = painterResource(
                    id = if (history.selected) R.drawable.round_check_circle_24
                    else R.drawable.baseline_radio_button_unchecked_24
                ),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 15.dp)
                    .click(false, onClick = onSelect)
                    .padding(5.dp)
                    .alpha(checkBoxAlpha),
            )
        }
        // The card is drawn after the icon, so it covers it. Shifting the card 76dp inside
        // graphicsLayer moves it only when drawn, not in layout, which uncovers the icon at the
        // start edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // itemTranslation is read inside the layer block, so each animation frame
                    // updates the layer instead of recomposing the card.
                    translationX = itemTranslation.toPx()
                }
                .background(Color.White, RoundedCornerShape(10.dp))
                .click(false, onClick = onItemClick)
                .padding(horizontal = 15.dp, vertical = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = history.filename,
                    color = Color(0xFF333333),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Spacer(4.dp)
                Text(
                    text = history.displayTime,
                    color = Color(0xFF999999),
                    fontSize = 10.sp,
                )
            }
            // This is an exact, case-sensitive string match. The share icon is hidden only when
            // destFormat is exactly "Image"; a value such as "PDF" shows it, and tapping it calls
            // onShareClick.
            if (history.destFormat != "Image") {
                Image(
                    painter = painterResource(R.drawable.icon_fx),
                    contentDescription = null,
                    modifier = Modifier
                        .click(onClick = onShareClick)
                        .padding(5.dp),
                )
            }
        }
    }
}
