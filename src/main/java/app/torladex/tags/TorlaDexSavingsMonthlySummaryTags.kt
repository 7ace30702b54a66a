/*
 * Holds default identifier text for a monthly summary's title, amount, income and percentage, each
 * overridable by named argument.
 */
package app.torladex.tags

internal data class TorlaDexSavingsMonthlySummaryTags(
    val title: CharSequence = "torlaDexSavingsMonthlySummaryTitleText",
    val amount: CharSequence = "torlaDexSavingsMonthlySummaryAmount",
    val income: CharSequence = "torlaDexSavingsMonthlySummaryIncomeText",
    val percentage: CharSequence = "torlaDexSavingsMonthlySummaryPercentageText"
)
