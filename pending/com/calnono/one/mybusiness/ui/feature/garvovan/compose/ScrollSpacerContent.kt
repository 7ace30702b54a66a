/*
 * Emits an empty Box that acts as a bottom spacer. The Box is sized from the difference of two
 * shared integer states. The shared scrolled flag picks the mode. The first composition pads by
 * the difference converted to dp. Later compositions drop to 0 dp once
 * listState.bottomItemDisappear returns true.
 */
package com.calnono.one.mybusiness.ui.feature.garvovan.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import kotlin.jvm.internal.Ref
import ui.businessadvantage.bottomItemDisappear

internal class ScrollSpacerContent(
    private val scrolled: Ref.BooleanRef,
    private val listState: LazyListState,
    private val index: MutableState<Int>,
    private val count: MutableState<Int>,
): Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    fun drawContent(
        `$this$item`: LazyItemScope,
        it: Composer,
        changed: Int
    ) {
        val bottomHeightSpace = Modifier
        // This reads the flag before it is set below, so the first pass never calls
        // bottomItemDisappear.
        val needHeight = if(scrolled.element) listState.bottomItemDisappear(index.value-count.value) else false
        var modifier = if(needHeight)bottomHeightSpace.then(bottomHeightSpace.height(androidx.compose.ui.unit.Dp(0f))) else bottomHeightSpace
        // For example, index 300, count 100 and density 2.0 give (300 − 100) / 2.0 = 100 dp.
        if (!scrolled.element) {
            // A Ref is a plain holder, not Compose state, so this write schedules no recomposition
            // and only changes the next pass.
            scrolled.element = true
            // First pass: pad with the pixel difference converted to dp
            modifier = modifier.then(
                bottomHeightSpace.height(
                    androidx.compose.ui.unit.Dp((index.value - count.value) / LocalDensity.current.density)
                )
            )
        }
        Box(modifier)
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        drawContent(p1, p2, p3)
    }
}
