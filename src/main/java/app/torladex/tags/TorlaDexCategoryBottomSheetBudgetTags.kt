package app.torladex.tags

/**
 * `Budget` category bottom sheet tags
 */
data class TorlaDexCategoryBottomSheetBudgetTags(
    /**
     * Category icon
     */
    val icon: CharSequence = "analysis_Icon_budgetCategories",
    /**
     * Category title
     */
    val title: CharSequence = "categorization_label",
    /**
     * Category spend budget amount
     */
    val label: CharSequence = "analysis_label_budgetCategoriesSpend"
)
