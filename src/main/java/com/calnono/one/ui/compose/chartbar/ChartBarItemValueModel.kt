/*
 * Pairs one amount with the legend item that classifies it inside a bar.
 */
package com.calnono.one.ui.compose.chartbar

import com.calnono.one.domain.model.common.AmountModel

data class ChartBarItemValueModel(
    val value: AmountModel,
    val type: ChartBarLegendItemModel,
)
