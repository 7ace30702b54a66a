/*
 * Holds default identifier text for each element of a financial-status block; as a data class,
 * copy can swap single entries while equality compares every field.
 */
package app.torladex.tags

internal data class TorlaDexSavingsFinancialStatusTags(
    val financialStatusLabel: CharSequence = "torlaDexSavingsHomeFinancialStatusTitleText",
    val liveOnSavingsLabel: CharSequence = "torlaDexSavingsHomeFinancialStatusLiveOnSavingsText",
    val globalBudgetLabel: CharSequence = "torlaDexSavingsHomeFinancialStatusGlobalBudgetText",
    val icon: CharSequence = "torlaDexSavingsHomeFinancialStatusIcon",
    val financialSituation: CharSequence = "torlaDexSavingsHomeFinancialStatusSituation",
    val financialStatusAnimation: CharSequence =
        "torlaDexSavingsHomeFinancialStatusAnimation"
)
