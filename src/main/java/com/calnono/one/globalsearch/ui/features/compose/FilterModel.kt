/*
 * Describes one filter chip: a null state hides it, and text is looked up through StringLoader.
 */
package com.calnono.one.globalsearch.ui.features.compose

import com.calnono.flame.components.view.v2.chip.FlameChipState

data class FilterModel(
    val state: FlameChipState?,
    val text: Int,
    val type: FilterType,
    val testTag: String,
    val onClick: (FilterType) -> Unit
)
