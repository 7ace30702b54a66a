/*
 * Holds one period's labels with optional bar, line, forecast and max amounts; bar and line
 * amounts each carry their own accessibility description. All amounts default to null, so any may
 * be omitted.
 */
package app.chart

import com.calnono.one.domain.model.common.AmountModel

data class OneBarLinearGraphEntry(
    val period: CharSequence,
    val title: CharSequence,
    val periodContentDescription: CharSequence,
    val barChartAmount: AmountModel? = null,
    val barChartAmountLabelContentDescription: CharSequence? = null,
    val lineChartAmount: AmountModel? = null,
    val lineChartAmountLabelContentDescription: CharSequence? = null,
    val forecastAmount: AmountModel? = null,
    val maxAmount: AmountModel? = null
)
