/*
 * Defines segmented-control setups: each constant pairs an integer value with its ordered tab
 * items. The setups range from two plain text tabs, to four tabs with line-broken labels, to two
 * tabs that each carry an icon.
 */
package com.calnono.one.helloworld.ui.feature.sample.onecomponents.model

import assets.AssetDrawables
import com.calnono.flame.components.view.tab.SegmentedControlItem
import icons.IconDrawables
import app.ui.wrapper.FlameImage

enum class FilterType(val value: Int, val tabItems: List<SegmentedControlItem>) {
    SINGLE_LINE(
        value = 0,
        tabItems = listOf(
            SegmentedControlItem(label = "Todos"),
            SegmentedControlItem(label = "Gastos")
        )
    ),
    /**
     * The embedded line breaks make these labels render on two lines within each tab.
     */
    MULTILINE_START_1(
        value = 1,
        tabItems = listOf(
            SegmentedControlItem(label = "Últimos\n 7 días"),
            SegmentedControlItem(label = "Últimos\n30 días"),
            SegmentedControlItem(label = "Últimos\n90 días"),
            SegmentedControlItem(label = "Meses")
        )
    ),
    ICON_LINE(
        value = 2,
        tabItems = listOf(
            SegmentedControlItem(
                label = "Encendida",
                icon = FlameImage.Resource(IconDrawables.iconOn)
            ),
            SegmentedControlItem(
                label = "Apagada",
                icon = FlameImage.Resource(AssetDrawables.iconOff)
            )
        )
    );
}
