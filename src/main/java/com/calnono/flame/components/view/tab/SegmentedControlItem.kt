/*
 * Holds one segmented-control option: a title, plus optional icon and accessibility description.
 */
package com.calnono.flame.components.view.tab

import app.ui.wrapper.FlameImage

data class SegmentedControlItem(
    val title: CharSequence,
    val icon: FlameImage? = null,
    val contentDescription: String? = null,
    val testTag: String = "segmentedControl_option"
)
