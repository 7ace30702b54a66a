/*
 * Lays items out in a lazy vertical grid whose cell width comes from measuring every item first.
 * An invisible SubcomposeLayout measures all items, writes the widest width and an item height
 * into two saved int states, and takes zero space. The grid reads those states, so it recomposes
 * when they change and switches from fixed columns to adaptive columns of the measured width.
 */
package com.calnono.flame.components.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

@Composable
fun <T> LazyVerticalGridAdaptive(
    modifier: Modifier = Modifier,
    items: List<T>,
    userScrollEnabled: Boolean = true,
    columns: Int? = null,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    buildItem: @Composable (item: T, Modifier) -> Unit
) {
    // Pixel width of the widest measured item, or zero before any measuring; saved across
    // recreation.
    val mutableWidth = rememberSaveable { createCellWidthState() }
    // Pixel height written by the measuring pass; stays zero until it runs.
    val cellHeight = rememberSaveable { createCellHeightState() }
    
    // Measures every item once, off-screen, to learn the cell width and height
    CreateSubCompose(columns, mutableWidth, cellHeight) {
        items.forEach { item ->
            buildItem(item, Modifier.wrapContentSize())
        }
    }
    
    LazyVerticalGrid(
        columns = if (readCellWidth(mutableWidth) > 0) {
            GridCells.Adaptive((readCellWidth(mutableWidth) / LocalDensity.current.density).dp)
        } else {
            GridCells.Fixed(columns ?: 3)
        },
        modifier = modifier.heightIn(0.dp, (readCellHeight(cellHeight) / LocalDensity.current.density).dp * 100f),
        verticalArrangement = verticalArrangement,
        horizontalArrangement = horizontalArrangement,
        userScrollEnabled = userScrollEnabled,
        content = { addItems(items, buildItem, mutableWidth, this) }
    )
}

/**
 * Each cell is given the measured width in dp rather than keeping the width the grid assigns.
 */
private fun <T> addItems(
    items: List<T>,
    buildItem: @Composable (item: T, Modifier) -> Unit,
    mutableWidth: MutableIntState,
    scope: LazyGridScope
) {
    scope.items(items) { item ->
        buildItem(
            item,
            Modifier.width(
                (readCellWidth(mutableWidth) / LocalDensity.current.density).dp
            )
        )
    }
}

@Composable
private fun CreateSubCompose(
    columns: Int?,
    mutableWidth: MutableIntState,
    cellHeight: MutableIntState,
    content: @Composable () -> Unit
) {
    SubcomposeLayout(Modifier) { constraints ->
        measureSubcompose(columns, content, mutableWidth, cellHeight, this, constraints)
    }
}

private fun measureSubcompose(
    columns: Int?,
    content: @Composable () -> Unit,
    mutableWidth: MutableIntState,
    cellHeight: MutableIntState,
    scope: SubcomposeMeasureScope,
    constraints: Constraints
): MeasureResult {
    
    // With columns set, a cell is at least maxWidth / columns wide: 900 px and 3 columns give 300,
    // so a 250 px item still gets 300.
    var maxCellWidth = when (columns) {
        null -> 0
        else -> constraints.maxWidth / columns
    }
    writeCellWidth(mutableWidth, maxCellWidth)
    
    // Items are measured with this layout's own constraints, independent of the grid's cell sizes.
    scope.subcompose(0, content).map { measurable ->
        
        measurable.measure(constraints)
    }.forEach {
        maxCellWidth = max(it.width, maxCellWidth)
        // Overwritten for each item, so the last item's height is what remains.
        writeCellHeight(cellHeight, it.height)
    }
    
    writeCellWidth(mutableWidth, maxCellWidth)
    
    // Zero size keeps this measuring pass from taking any space.
    return scope.layout(0, 0) { }
}

private fun createCellWidthState() = mutableIntStateOf(0)

private fun readCellWidth(mutableWidth: MutableIntState): Int = mutableWidth.intValue

private fun writeCellWidth(mutableWidth: MutableIntState, value: Int) {
    mutableWidth.intValue = value
}

private fun createCellHeightState() = mutableIntStateOf(0)

private fun readCellHeight(cellHeight: MutableIntState): Int = cellHeight.intValue

private fun writeCellHeight(cellHeight: MutableIntState, value: Int) {
    cellHeight.intValue = value
}
