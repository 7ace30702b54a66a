package com.calnono.one.pl.ui.extension

import androidx.compose.foundation.lazy.LazyListState

/**
 * Indicates if the state of the [LazyListState] is scrolled to the last item
 * considering the [offset] from the end.
 */
fun LazyListState.isScrolledNearEnd(
    offset: Int,
): Boolean = if (offset >= 0) {
    // With 20 items and offset 2, this is true once index 17 is visible. An empty list gives -1 <=
    // -1, which is true.
    layoutInfo.totalItemsCount - 1 - offset <= (layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1)
} else {
    // A negative offset throws IllegalStateException.
    error("Offset cannot be negative")
}
