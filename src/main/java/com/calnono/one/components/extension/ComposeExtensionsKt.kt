/*
 * Lays out a flat list as a grid inside a lazy list by emitting one lazy item per row and filling
 * that row with weighted cells. The second overload can instead give every element its own full
 * row when font scaling is enabled.
 */
package com.calnono.one.components.extension

import app.common.kotlin.ApiMarker as c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@c_2
fun <T> LazyListScope.gridItems(
    list: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    key: ((index: Int) -> Any)? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    itemContent: @Composable BoxScope.(index: Int, item: T) -> Unit,
) {
    val itemCount = list.count()
    // This is a ceiling division: 7 items in 3 columns gives 1 + 6/3 = 3 rows. An empty list gives
    // 0 rows without dividing. Any non-empty list needs columns above zero.
    val rows = if (itemCount == 0) 0 else 1 + (itemCount - 1) / columns

    // Each lazy item here is a whole row, so key receives the row index, not the element index.
    items(
        rows,
        key = key
    ) { indexOfItem ->
        Row(
            modifier = modifier,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment
        ) {
            for (columnIdx in 0 until columns) {
                // Row 2 of a 3-column grid covers the indices 6, 7 and 8.
                val index = indexOfItem * columns + columnIdx
                if (index < itemCount) {
                    // Each cell shares the row width equally. propagateMinConstraints passes the
                    // cell's minimum size to the content, so it stretches to fill the cell.
                    Box(
                        modifier = Modifier.weight(1f, true),
                        contentAlignment = Alignment.TopStart,
                        propagateMinConstraints = true
                    ) {
                        itemContent(index, list[index])
                    }
                } else {
                    // On a short last row, the spacer takes the empty cell's weight so the filled
                    // cells keep the same width as in full rows.
                    Spacer(Modifier.weight(1f, true))
                }
            }
        }
    }
}
fun <T> LazyListScope.gridItems(
    isFontScalingEnabled: Boolean = false,
    list: List<T>,
    columns: Int,
    modifier: Modifier = Modifier,
    key: ((index: Int) -> Any)? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.Top,
    itemContent: @Composable BoxScope.(index: Int, item: T) -> Unit,
) {
    // The grid branch matches the other overload, except that the cell's minimum size is not
    // forced onto the content.
    if (!isFontScalingEnabled) {
        val itemCount = list.count()
        val rows = if (itemCount == 0) 0 else 1 + (itemCount - 1) / columns

        items(
            rows,
            key = key
        ) { indexOfItem ->
            Row(
                modifier = modifier,
                horizontalArrangement = horizontalArrangement,
                verticalAlignment = verticalAlignment
            ) {
                for (columnIdx in 0 until columns) {
                    val index = indexOfItem * columns + columnIdx
                    if (index < itemCount) {
                        Box(
                            modifier = Modifier.weight(1f, true),
                            contentAlignment = Alignment.TopStart,
                            propagateMinConstraints = false
                        ) {
                            itemContent(index, list[index])
                        }
                    } else {
                        Spacer(Modifier.weight(1f, true))
                    }
                }
            }
        }
    } else {
        // One item per row
        itemsIndexed(list) { index, item ->
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    contentAlignment = Alignment.TopStart
                ) {
                    itemContent(index, item)
                }
            }
        }
    }
}
