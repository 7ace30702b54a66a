/*
 * Describes a tab's vertical span by top and height in Dp, deriving bottom and comparing instances
 * by those two values alone.
 */
package com.calnono.flame.components.view.tab

import androidx.compose.ui.unit.Dp

/**
 * Holds information about a [Tab]'s position and height
 */
class TabPosition constructor(
    val top: Dp,
    val height: Dp,
) {
    /**
     * Recomputed on each read: top 8.dp with height 40.dp gives 48.dp.
     */
    val bottom: Dp get() = top + height
    /**
     * Bottom is left out because it follows from top and height.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (other is TabPosition && top == other.top && height == other.height)
    }

    override fun hashCode(): Int {
        var result = top.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String = "TabPosition(top=$top, bottom=$bottom, height=$height)"
}
