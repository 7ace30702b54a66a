/*
 * Holds the data for one budget category item, including three nullable amounts.
 */
package app.budget.ui

data class BudgetCategoryItemModel(
    val code: String,
    val category: String,
    val average: Double?,
    val budgetAmount: Double?,
    val upper: Double?,
    val isDefault: Boolean,
    val icon: String
)
