package app.globalhistory

/**
 * Model representing the response for categories and subcategories.
 */
data class GlobalHistoryCategoriesResponseModel(
    val categories: Map<String, String>,
    val subcategories: Map<String, String>
)
