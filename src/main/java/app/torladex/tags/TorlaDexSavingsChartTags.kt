/*
 * Holds default identifier text for a chart's header, suffix and error alert.
 */
package app.torladex.tags

internal data class TorlaDexSavingsChartTags(
    val chartHeader: CharSequence = "torlaDexSavingsChartSuffix",
    val chartSuffix: CharSequence = "torlaDexSavingsChartSuffix",
    val chartErrorAlert: CharSequence = "torlaDexSavingsChartSuffix"
)
