package app.torladex.tags

/**
 * container for view and page tagging
 * Home screen of Date Comparing flow
 *
 */

data class TorlaDexDateComparisonHomeTags(
    val popularDateName: String = "comparisonTitleFrequentPeriod",
    val popularDateIcon: String = "oneicnFreqDates",
    val buttonRange1Prefix: String = "range1_",
    val buttonRange2Prefix: String = "range2_",
    val incomePrefix: String = "income",
    val expensePrefix: String = "expenses",
    val categoryPrefix: String = "category",
    val categoriesHeader:String = "comparison_title_categories",
    val incomeExpensesTabContainer: String = "segmentedControl_categories",
    val incomeTab: String = "incomeTab_categories",
    val expensesTab: String = "expensesTab_categories",
    val errorAlert: String = "alert_errorCategories"
)
