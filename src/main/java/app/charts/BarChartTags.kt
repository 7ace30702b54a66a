package app.charts

/**
 * Test tags of the bar chart's views; BarChartView appends its suffixIdTag to each.
 */
class BarChartTags {
    val prevPeriodButtonTag: String = "oneBarChartPrevPeriodButton"
    val nextPeriodButtonTag: String = "oneBarChartNextPeriodButton"
    val chartTag: String = "oneBarChartList"
}
