/*
 * Holds one month of the chart: its box title, its income and expense totals, and its bar graph
 * entry.
 */
package app.mybusiness.aggregation

import app.chart.OneBarLinearGraphItem as BarLinearGraphItem
import com.calnono.one.domain.model.common.AmountModel

data class ChartItem(
    val boxTitle: String,
    val incomesTotal: AmountModel,
    val expensesTotal: AmountModel,
    val oneBarLinearGraphItem: BarLinearGraphItem
)
