/*
 * Request holding an optional global budget and an optional category budget, both null by default.
 */
package sysafen

data class TorlaDexBudgetRequestModel (
    val global: TorlaDexBudgetGlobalRequestModel? = null,
    val category: TorlaDexBudgetCategoryRequestModel? = null
)
