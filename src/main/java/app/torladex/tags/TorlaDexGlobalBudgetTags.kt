/*
 * holds default tag strings for the global budget screen's save and delete buttons, amount input,
 * alerts, title and label.
 */
package app.torladex.tags

/**
 * every field has a default, so a no-argument instance gives all tags.
 */
data class TorlaDexGlobalBudgetTags (
    val saveButton: CharSequence = "OneFloatingButtonSave",
    val deleteButton: CharSequence = "OneFloatingButtonDelete",
    val input: CharSequence = "OneInputAmountView",
    val alertAverage: CharSequence = "analysis_label_spendingBudgetAverage",
    val alertError: CharSequence = "analysis_label_spendingBudgetError",
    val title: CharSequence = "analysis_title_globalBudget",
    val label: CharSequence = "analysis_label_globalBudget"
)
