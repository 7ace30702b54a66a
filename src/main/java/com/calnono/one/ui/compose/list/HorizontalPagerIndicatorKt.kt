/*
 * Draws a centered row of circular dots, one per pager page, where the dot at the current page
 * gets the selected color and all others the unselected color.
 */
package com.calnono.one.ui.compose.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun HorizontalPagerIndicator(
    modifier: Modifier,
    state: PagerState,
    selectedColor: Color,
    unselectedColor: Color
) {
    // The caller's modifier comes first, then full width and 16dp side padding, and the dots are
    // spaced 8dp apart as a centered group.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally)
    ) {
        // A pageCount of 0 draws no dots; with 3 pages and currentPage 1, only the middle dot uses
        // selectedColor.
        repeat(state.pageCount) { iteration ->
            val color =
                if ((state.currentPage) == iteration) selectedColor else unselectedColor
            // Padding comes before clip and size, so each dot is an 8dp circle inside a 12dp slot.
            Box(
                modifier = Modifier
                    .padding(2.dp)
                    .clip(CircleShape)
                    .background(color)
                    .size(8.dp)
            )
        }
    }
}
