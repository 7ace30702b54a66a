/*
 * Hands the reload-categories effect to the fragment's onReloadCategories.
 */
package com.calnono.one.torladex.ui.feature.transaction.category

private suspend fun reloadCategoriesEffect(fragment: TorlaDexCategoryTransactionFragment) {
    fragment.onReloadCategories()
}
