/*
 * Budget figures for one category: bounds and percentage, plus a nullable average, budget and
 * default flag.
 */
package sysafen

data class TorlaDexCategoryBudgetModel(
    val category: String,
    val lower: Double,
    val upper: Double,
    val average: Double?,
    val percentage: Int,
    val budget: Double?,
    val isDefault: Boolean?
)
