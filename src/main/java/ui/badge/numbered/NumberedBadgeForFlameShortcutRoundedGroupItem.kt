/*
 * Draws a medium numbered badge inside a SubcomposeLayout and positions it from a
 * NumberedBadgeOffsetState. The remember helper builds that state, and the layout measures the
 * badge, passes its size into the state, then places it. Placement waits until the state holds
 * both a size-based shift and an anchor from onPlaced.
 */
package ui.badge.numbered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.zIndex
import com.calnono.flame.components.view.v2.badge.BadgeDecoration
import com.calnono.flame.components.view.v2.badge.BadgeDecorationBuilder
import com.calnono.flame.components.view.v2.badge.FlameBadge
import com.calnono.flame.components.view.v2.shortcut.FlameShortcutButtonType
import app.badge.BadgeDataBuilder
import theme.FlameTheme

@Composable
fun rememberNumberedBadgeOffsetState(
    theme: FlameTheme,
    type: FlameShortcutButtonType
): NumberedBadgeOffsetState {
    // Density lets the state turn the theme's dp spacing into whole pixels.
    val density = LocalDensity.current
    // Keyed on theme and density, so a change to either rebuilds the state with fresh pixel
    // insets.
    return remember(theme, density) {
        NumberedBadgeOffsetState(theme, density, type)
    }
}

@Composable
fun NumberedBadgeForFlameShortcutRoundedGroupItem(
    count: Int,
    offsetState: NumberedBadgeOffsetState
) {
    // zIndex 1 draws the badge above siblings left at the default zIndex 0.
    SubcomposeLayout(
        modifier = Modifier.zIndex(1f)
    ) { constraints ->
        measureBadge(offsetState, count, constraints)
    }
}

/**
 * Measures each subcomposed piece with the incoming constraints and sizes the layout to the widest
 * width and the summed heights.
 */
private fun SubcomposeMeasureScope.measureBadge(
    offsetState: NumberedBadgeOffsetState,
    count: Int,
    constraints: Constraints
): MeasureResult {
    // Subcomposing badge and measuring it
    val placeables = subcompose("main") {
        // The badge shows count through a builder-made value source, with a Medium decoration.
        FlameBadge(
            valueSource = BadgeDataBuilder().apply {
                setValue(count)
            }.build(),
            decoration = BadgeDecorationBuilder().apply {
                setType(BadgeDecoration.BadgeType.Medium)
            }.build()
        )
    }.map { it.measure(constraints) }
    val cumulativeHeight = placeables.sumOf { it.height }
    // maxHeight holds the largest width, and it becomes the layout width.
    val maxHeight = placeables.maxOf { it.width }

    // This sets the size-based shift during measurement: a 40x20 badge with startInset 8 yields
    // (8−30, −5) = (−22, −5).
    offsetState.updateOffset(IntSize(maxHeight, cumulativeHeight))

    val layoutWidth = maxHeight
    val layoutHeight = cumulativeHeight

    // Placing measured badge
    return layout(layoutWidth, layoutHeight) {
        // Until both offsets are set, the layout keeps its size but places nothing, so the badge
        // stays invisible.
        if (offsetState.isOffsetSpecified) {
            // placeRelative mirrors x in right-to-left layouts.
            placeables.forEach { placeable ->
                placeable.placeRelative(
                    offsetState.combinedOffset.x,
                    offsetState.combinedOffset.y
                )
            }
        }
    }
}
