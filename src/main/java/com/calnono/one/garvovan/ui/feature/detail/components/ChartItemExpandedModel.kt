/*
 * Holds one chart item together with how to draw it expanded: an optional bar style, whether its
 * period is selected, the axis color and an optional largest entry.
 */
package com.calnono.one.garvovan.ui.feature.detail.components

import app.chart.OneBarChartStyle as BarChartStyle
import java.math.BigDecimal
import ui.resources2.StringIds

data class ChartItemExpandedModel(
    val data: ChartItemModel,
    val style: BarChartStyle? = null,
    val periodSelected: Boolean,
    val axisColor: Int? = StringIds.defaultAxisColor,
    val maxEntry: BigDecimal? = null
)
