/*
 * Home screen interactions: refresh, new budget, help, back and add-expense actions, clicks and
 * selection on chart category items, and integer page and tab changes.
 */
package com.calnono.one.torladex.ui.feature.home

import torladex.chart.CategoryItem

interface TorlaDexHomeListener {
    fun onRefresh()
    fun onNewBudgetClicked()
    fun onItemClicked(item: CategoryItem.CategoryBase)
    fun onHelpClicked()
    fun onBackClicked()
    fun onAddExpenseClicked()
    fun onItemDetailClicked(item: CategoryItem.CategoryBase)
    fun onPageChanged(page: Int)
    fun onItemSelected(item: CategoryItem.CategoryBase)
    fun onTabSelected(tab: Int)
}
