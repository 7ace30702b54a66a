/*
 * Pairs a category with its budget as text; the budget may be null.
 */
package sysafen

data class TorlaDexBudgetCategoryRequestModel(val category: String, val budget: String?)
