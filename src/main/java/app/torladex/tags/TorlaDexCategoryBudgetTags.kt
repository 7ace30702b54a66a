package app.torladex.tags

/**
 * `Budget` category tags
 */
data class TorlaDexCategoryBudgetTags(
    /**
     * Budget section title
     */
    val title: CharSequence = "analysis_category_title_globalBudget",
    /**
     * Total spend amount text
     */
    val totalAmount: CharSequence = "analysis_category_label_globalBudget",
    /**
     * Budget label tag
     */
    val label: CharSequence = "oneBudgetCategoriesAmount",
    /**
     * Category tag
     */
    val category: CharSequence = "categorization_label",
    /**
     * Budget spend amount per category
     */
    val categoryAmount: CharSequence = "oneSpendingBudgetAmount",
    /**
     * Category Item tag
     */
    val categoryItem: CharSequence = "budgetCategoryItem",
    /**
     * Category Item Icon tag
     */
    val categoryItemIcon: CharSequence = "budgetCategoryItemIcon",
    /**
     * Category Item Title tag
     */
    val categoryItemTitle: CharSequence = "budgetCategoryItemTitle",
    /**
     * Category Item Subtitle tag
     */
    val categoryItemSubtitle: CharSequence = "budgetCategoryItemSubtitle",
    /**
     * Category Item Amount tag
     */
    val categoryItemAmount: CharSequence = "budgetCategoryItemAmount",
    /**
     * Category Item Action Link tag
     */
    val categoryItemActionLink: CharSequence = "budgetCategoryItemActionLink",
    /**
     * View more link tag
     */
    val viewMoreText: CharSequence = "budgetCategoryViewAllCategoriesLink"
)
