package sysafen

/**
 * The category catalogue (codes, titles, styles, subcategories), as torladex.mapper's
 * toCategoriesModel builds it from the categories response.
 */
data class CategoriesModel(val categories: List<TorlaDexCategoryModel>)
