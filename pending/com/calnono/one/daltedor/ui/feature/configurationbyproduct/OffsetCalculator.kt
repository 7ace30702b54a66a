/*
 * Turns a theme spacing token and a shared stored width into an IntOffset, usable wherever a
 * (Density) -> IntOffset lambda is expected.
 */
package com.calnono.one.daltedor.ui.feature.configurationbyproduct

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import theme.ThemeConfig

/**
 * Calculates an offset from the spacing tokens and half of the stored width.
 */
class OffsetCalculator(
    private val tokens: ThemeConfig,
    private val widthState: MutableIntState
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        return calculateOffset(density)
    }
    
    /**
     * x is the token rounded to whole pixels. y is minus half the stored width using integer
     * division: a width of 121 gives -60, and 0 gives 0.
     */
    fun calculateOffset(density: Density): IntOffset {
        return IntOffset(
            x = density.run { tokens.getSpacing().horizontalOffset().roundToPx() },
            y = -readWidth(widthState) / 2
        )
    }
}
