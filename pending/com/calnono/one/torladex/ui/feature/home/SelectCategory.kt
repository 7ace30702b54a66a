/*
 * Toggles one category's selection: reads the flipped flag, calls deselectCategoriesFor, then
 * updates and reloads through infoWrapper.
 */
package com.calnono.one.torladex.ui.feature.home

import torladex.chart.CategoryItem

suspend infix fun TorlaDexHomeViewModel.selectCategory(item: CategoryItem.CategoryBase) {
    // Read before deselectCategoriesFor runs, so the flip uses the prior flag.
    val isSelected = !item.isSelected
    deselectCategoriesFor()
    infoWrapper?.apply {
        // Only the first entry under infoType whose category matches gets the flag; a null
        // infoWrapper skips this and reloadHome.
        transactionsByType?.get(infoType)?.find { it.category == item.category }?.isSelected = isSelected
        reloadHome()
    }
}
