/*
 * Stacks tabs vertically in equal-height rows inside a surface marked as a selectable group. It
 * then draws a divider and an indicator over them. TabColumn hands its slots to measureTabs, which
 * measures the tabs first so their positions exist before the indicator is composed.
 * tabIndicatorOffset animates an indicator toward one of those positions.
 */
package com.calnono.flame.components.view.tab

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxSize as h
import androidx.compose.foundation.layout.height as i
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.semantics.selectableGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints

@Composable
fun TabColumn(
    modifier: Modifier = Modifier,
    color: Color,
    contentColor: Color,
    indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
    divider: @Composable () -> Unit,
    tabs: @Composable () -> Unit
) {
    Surface(modifier = modifier.semantics { selectableGroup() }, color = color, contentColor = contentColor) {
        SubcomposeLayout(modifier = Modifier.h()) { constraints ->
            measureTabs(
                tabs = tabs,
                divider = divider,
                indicator = indicator,
                constraints = constraints
            )
        }
    }
}

/**
 * Every row takes the tallest tab's height. Example: tabs measuring 40 and 48 px give tabHeight
 * 48, tops 0 and 48 (as dp), and a layout 96 px tall. With no tabs, the height is 0 and the
 * indicator gets an empty list.
 */
private fun SubcomposeMeasureScope.measureTabs(
    tabs: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    indicator: @Composable (List<TabPosition>) -> Unit,
    constraints: Constraints
): MeasureResult {
    val width = constraints.maxWidth
    val tabMeasurables = subcompose(TabSlots.TABS, tabs)
    val tabCount = tabMeasurables.size
    // Each tab is measured with the column's own constraints.
    val tabPlaceables = tabMeasurables.map { it.measure(constraints) }
    val tabHeight = tabPlaceables.maxByOrNull { it.height }?.height ?: 0
    val tabPositions = List(tabCount) { index ->
        TabPosition(tabHeight.toDp() * index, tabHeight.toDp())
    }

    // The divider and indicator are subcomposed during placement, after the tab height is known.
    // TabSlots keys keep their compositions apart.
    return layout(width, tabCount * tabHeight) {
        tabPlaceables.forEachIndexed { index, placeable ->
            placeable.place(0, index * tabHeight)
        }
        // Dropping minHeight lets a thin divider keep its measured height.
        subcompose(TabSlots.DIVIDER, divider) // divider at the bottom over the last tab
            .map { it.measure(constraints.copy(minHeight = 0)) }
            .forEach { it.place(0, tabCount * tabHeight - it.height) }
        // The indicator box spans the full width and one tab height at the top, so a
        // tabIndicatorOffset modifier can move it to a tab.
        subcompose(TabSlots.INDICATOR) {
            indicator(tabPositions)
        }.map { it.measure(Constraints.fixed(width, tabHeight)) }.forEach { it.place(0, 0) }
    }
}

/**
 * Top and height each animate over 250 ms, so a new tab position slides and resizes the indicator.
 * composed gives each use its own animation state.
 */
fun Modifier.tabIndicatorOffset(
    currentTabPosition: TabPosition
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "tabIndicatorOffset"
        value = currentTabPosition
    }
) {
    val currentTabHeight by animateDpAsState(
        targetValue = currentTabPosition.height,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )
    val indicatorOffset by animateDpAsState(
        targetValue = currentTabPosition.top,
        animationSpec = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    )
    // TopStart wrapping stops the content from being centred in the fixed indicator box before the
    // offset applies.
    wrapContentSize(Alignment.TopStart)
        .offset(y = indicatorOffset)
        .i(currentTabHeight)
}
