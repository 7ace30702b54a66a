/*
 * Default tag strings for an amount comparison section; copy(...) replaces single values.
 */
package app.torladex.tags

/**
 * Every default starts with "_comparison", and two range tags sit around barChart.
 */
data class TorlaDexDateComparisonAmountComparatorTags(
    val icon: String = "_comparisonIcon",
    val title: String = "_comparisonTitle",
    val text: String = "_comparisonText",
    val expandButton: String = "_comparisonExpandButton",
    val unexpandButton: String = "_comparisonUnexpandButton",
    val amountRange1: String = "_comparisonAmountRange1",
    val barChart: String = "_comparisonAmountBarChart",
    val amountRange2: String = "_comparisonAmountRange2"
)
