/*
 * Lays out tabs as a vertical column inside a Surface, with dividers between rows and an indicator
 * drawn over them. FlameTabColumn measures the tabs first and gives every row the height of the
 * tallest tab. From those rows it derives the FlameTabPosition values passed to the indicator
 * slot. tabColumnIndicatorOffset then slides an indicator to one of those positions with an
 * animation.
 */
package com.calnono.flame.components.view.v2.tab

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

/**
 * The Surface marks the column as a selectable group for accessibility. The slots are placed in
 * the order tabs, dividers, indicator, so later ones draw on top.
 */
@Composable
fun FlameTabColumn(
    modifier: Modifier = Modifier,
    color: Color,
    contentColor: Color,
    indicator: @Composable (tabPositions: List<FlameTabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier.semantics { selectableGroup() },
        color = color,
        contentColor = contentColor,
    ) {
        SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
            val tabRowWidth = constraints.maxWidth
            val tabMeasurables = subcompose(TabSlots.TABS, tabs)
            val tabCount = tabMeasurables.size

            // Each tab is measured with the column's own constraints, so a tab may take up to the
            // full width; it is placed at x = 0.
            val tabs = tabMeasurables.map { it.measure(constraints) }

            // With no tabs there is no tallest tab, so the height falls back to 0 and the column
            // has zero height.
            val tabHeight = tabs.maxByOrNull { it.height }?.height ?: 0

            // Every row uses the tallest height: three tabs whose tallest is 48 px give a 144 px
            // column.
            val tabColumnHeight = tabHeight * tabCount

            // Positions are given in dp for the indicator; with 48 px rows the tops are 0, 48 and
            // 96 px, converted to dp.
            val tabPositions = List(tabCount) { itemIndex ->
                FlameTabPosition(
                    top = tabHeight.toDp() * itemIndex,
                    height = tabHeight.toDp()
                )
            }

            layout(tabRowWidth, tabColumnHeight) {
                // Place the tab
                tabs.forEachIndexed { index, placeable ->
                    placeable.place(0, index * tabHeight)
                }

                // Place the dividers
                for (i in 0..tabCount) {
                    // The loop runs tabCount + 1 times. Each divider gets its own slot id because
                    // a slot id may be subcomposed only once per measure pass. minHeight is reset
                    // to 0 so a thin divider is not stretched.
                    subcompose("${TabSlots.DIVIDER}$i", divider).forEach { measurable ->
                        val placeable = measurable.measure(constraints.copy(minHeight = 0))
                        // The divider's bottom edge lands on row boundary i: a 2 px divider at i =
                        // 1 with 48 px rows is placed at y = 46, and at i = 0 it sits above the
                        // top edge.
                        placeable.place(0, tabHeight * i - placeable.height)
                    }
                }

                // Place the indicators
                subcompose(TabSlots.INDICATOR) {
                    // The indicator gets fixed constraints of the full width and one row's height
                    // at the top, so it must move itself, for instance through
                    // tabColumnIndicatorOffset.
                    indicator(tabPositions)
                }.forEach { measurable ->
                    measurable.measure(
                        Constraints.fixed(
                            width = tabRowWidth,
                            height = tabHeight
                        )
                    ).place(0, 0)
                }
            }
        }
    }
}


/**
 * Moves an indicator down to the given tab's top, animating each change of target over 250 ms with
 * FastOutSlowInEasing.
 */
internal fun Modifier.tabColumnIndicatorOffset(
    currentTabPosition: FlameTabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    // The top is converted from dp to whole pixels with the current density before animating, so
    // the animated offset is an integer pixel value.
    val currentTabOffset by animateIntAsState(
        targetValue = LocalDensity.current.run {
            currentTabPosition.top.roundToPx()
        },
        animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing), label = "tabOffset"
    )

    // wrapContentSize lets the indicator keep its own size inside the fixed row constraints and
    // pins it to the top start. The offset then shifts it vertically only.
    wrapContentSize(Alignment.TopStart)
        .offset { IntOffset(0, currentTabOffset) }
}
