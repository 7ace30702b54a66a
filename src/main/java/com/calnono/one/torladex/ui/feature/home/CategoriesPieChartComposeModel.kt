/*
 * Holds pie chart inputs: the full category list plus separate paid, spent and income item lists,
 * each defaulting to empty.
 */
package com.calnono.one.torladex.ui.feature.home

import sysafen.TorlaDexCategoryModel as TorlaDexCategory
import torladex.chart.CategoryItem

data class CategoriesPieChartComposeModel(
    val allCategories: List<TorlaDexCategory> = emptyList(),
    val paidItems: List<CategoryItem.CategoryBase> = emptyList(),
    val spentItems: List<CategoryItem.CategoryBase> = emptyList(),
    val incomeItems: List<CategoryItem.CategoryBase> = emptyList()
)
