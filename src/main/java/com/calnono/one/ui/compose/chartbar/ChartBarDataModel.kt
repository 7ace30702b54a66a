/*
 * Bundles the legend groups, the bars and the one currency that all of the bars share.
 */
package com.calnono.one.ui.compose.chartbar

import com.calnono.one.domain.model.common.CurrencyModel

data class ChartBarDataModel(
    val legend: List<ChartBarLegendGroupModel>,
    val bars: List<ChartBarItemData>,
    val currency: CurrencyModel,
)
