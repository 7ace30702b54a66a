/*
 * One item's key, index, integer offset and size, with optional data of type T.
 */
package com.calnono.one.ui.compose.reorderable

import androidx.compose.ui.unit.IntOffset as n_2
import androidx.compose.ui.unit.IntSize as r_2

interface ReorderableItem<T> {
    val key: Any
    val index: Int
    val offset: n_2
    val size: r_2
    val data: T?
}
