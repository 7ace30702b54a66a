package app.charts

/**
 * Test tags of the bar-and-line chart's views; OneBarLinearGraphView appends its suffixIdTag to each.
 */
class BarLinearChartTags {
    val prevPeriodButtonTag: String = "oneBarLinearGraphPrevPeriodButton"
    val nextPeriodButtonTag: String = "oneBarLinearGraphNextPeriodButton"
    val chartTag: String = "oneBarLinearGraphList"
}
