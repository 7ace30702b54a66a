/*
 * Default tag strings for a bar chart's previous-period button, next-period button and chart.
 */
package app.charts

data class OneComponentBarChartView(
    val prevPeriodButtonTag: CharSequence = "BarChartPrevPeriodButton",
    val nextPeriodButtonTag: CharSequence = "BarChartNextPeriodButton",
    val chartTag: CharSequence = "BarChartChart",
)
