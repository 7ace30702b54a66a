/*
 * Holds one title string, defaulting to a fixed identifier unless replaced.
 */
package app.torladex.tags

data class AnalysisLabelMonthly(
    val title: String = "analysis_label_monthlyFilter"
)
