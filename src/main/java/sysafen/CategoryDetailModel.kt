package sysafen

/**
 * One category's detail: its subcategories with their totals and periods, as torladex.mapper's
 * toCategoryDetailModel builds it.
 */
data class CategoryDetailModel(val subcategories: List<SubcategoryGroupModel>)
