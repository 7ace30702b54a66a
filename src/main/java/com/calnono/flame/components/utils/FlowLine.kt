/*
 * Groups the items of one line with that line's total main-axis and cross-axis sizes.
 */
package com.calnono.flame.components.utils

import androidx.compose.runtime.collection.MutableVector as b_2

internal class FlowLine(
    val mainAxisTotalSize: Int,
    val crossAxisTotalSize: Int,
    val items: b_2<FlowLineInfo>,
)
