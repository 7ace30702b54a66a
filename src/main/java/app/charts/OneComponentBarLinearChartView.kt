/*
 * Default tag strings for a bar-linear chart's previous-period, next-period and chart elements.
 */
package app.charts

data class OneComponentBarLinearChartView(
    val prevPeriodButtonTag: CharSequence = "BarLinearChartPrevPeriodButton",
    val nextPeriodButtonTag: CharSequence = "BarLinearChartNextPeriodButton",
    val chartTag: CharSequence = "BarLinearChartChart",
)
