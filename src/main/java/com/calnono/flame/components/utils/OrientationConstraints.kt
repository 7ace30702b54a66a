/*
 * Maps main-axis and cross-axis bounds onto Compose Constraints, with main as width and cross as
 * height. For vertical orientation, orientConstraints and orientBounds swap the width and height
 * bounds; for horizontal they keep them.
 */
@file:TypeMarker

package com.calnono.flame.components.utils

import androidx.compose.ui.unit.Constraints
import annotations.TypeMarker

/**
 * Arguments go to Constraints in width-min, width-max, height-min, height-max order, so main
 * bounds land on width.
 */
fun fromBounds(
    mainAxisMin: Int,
    mainAxisMax: Int,
    crossAxisMin: Int,
    crossAxisMax: Int
) = Constraints(mainAxisMin, mainAxisMax, crossAxisMin, crossAxisMax).asPacked()

/**
 * Returns the receiver unchanged.
 */
private fun Constraints.asPacked(): Constraints {
    return this
}

internal fun Constraints.orientConstraints(orientation: LayoutOrientation): Constraints {
    return fromBounds(
        mainAxisMin = if (orientation == LayoutOrientation.Horizontal) minWidth else minHeight,
        mainAxisMax = if (orientation == LayoutOrientation.Horizontal) maxWidth else maxHeight,
        crossAxisMin = if (orientation == LayoutOrientation.Horizontal) minHeight else minWidth,
        crossAxisMax = if (orientation == LayoutOrientation.Horizontal) maxHeight else maxWidth
    )
}

/**
 * With no arguments, the defaults copy the receiver's own bounds.
 */
internal fun Constraints.withBounds(
    mainAxisMin: Int = minWidth,
    mainAxisMax: Int = maxWidth,
    crossAxisMin: Int = minHeight,
    crossAxisMax: Int = maxHeight
): Constraints {
    return fromBounds(
        mainAxisMin = mainAxisMin,
        mainAxisMax = mainAxisMax,
        crossAxisMin = crossAxisMin,
        crossAxisMax = crossAxisMax
    )
}

/**
 * Same result as orientConstraints without fromBounds: vertical 10..20 wide by 30..40 high becomes
 * 30..40 wide by 10..20 high.
 */
internal fun Constraints.orientBounds(orientation: LayoutOrientation): Constraints {
    return if (orientation == LayoutOrientation.Horizontal) {
        Constraints(
            minWidth, maxWidth,
            minHeight, maxHeight
        )
    } else {
        Constraints(
            minHeight, maxHeight,
            minWidth, maxWidth
        )
    }
}
