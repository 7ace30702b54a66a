/*
 * Scroll state for a reorderable list, providing layout info, first index and offset, a jump
 * scroll and an animated scroll.
 */
package com.calnono.one.ui.compose.reorderable

import androidx.compose.animation.core.AnimationSpec as f_2

interface ReorderableScrollState<T> {

    val layoutInfo: ReorderableLayoutInfo<T>
    val firstIndex: Int
    val firstOffset: Int

    suspend fun scrollToItem(index: Int, scrollOffset: Int)
    suspend fun animateScroll(value: Float, animationSpec: f_2<Float>): Float
}
