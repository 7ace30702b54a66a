package sysafen

/**
 * The categories of the products' movements with their totals, as torladex.mapper's
 * toViewCategoriesModel builds it from the view-categories response.
 */
data class CategoriesResponse(val categories: List<TorlaDexCategoryInfoModel>)
