/*
 * Holds a global budget with lower and upper bounds, an optional average and per-category budgets.
 */
package sysafen

data class TorlaDexBudgetModel(
    val global: Double?,
    val lower: Double,
    val upper: Double,
    val average: Double?,
    val percentage: Int,
    val isDefault: Boolean?,
    val categories: List<TorlaDexCategoryBudgetModel>
)
