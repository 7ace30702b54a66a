/*
 * Holds default identifier strings for the income and expense analysis section: its title, graph,
 * alerts, income and expense cards, scope bar, budget entry and updated-date label and icon. Each
 * field is typed CharSequence, so a caller may pass any text type, not only String.
 */
package app.torladex.tags

data class TorlaDexHomeIncomeExpenseTags(
    val title: CharSequence = "analysisLabelIncomesExpensesTitle",
    val graph: CharSequence = "oneBarLinearGraphView",
    val alert: CharSequence = "analysisGraphAlertView",
    val income: CharSequence = "analysisCardIncome",
    val expense: CharSequence = "analysisCardExpenses",
    val scopeBar: CharSequence = "scopeBarExpense",
    val budget: CharSequence = "budgetInitializer",
    val budgetAlert: CharSequence = "budgetAlert",
    val summaryAlert: CharSequence = "summaryAlert",
    val updatedDateLabel: CharSequence = "generic_label_updatedDate",
    val updatedDateIcon: CharSequence = "icn_updateDate"
)
