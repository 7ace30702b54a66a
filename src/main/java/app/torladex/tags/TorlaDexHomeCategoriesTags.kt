package app.torladex.tags

/**
 * container for view and page tagging
 * Categories section of the financial health home screen
 *
 */

data class  TorlaDexHomeCategoriesTags(
    val title: CharSequence = "analysisLabelCategoriesTitle",
    val periodSelector: CharSequence = "onePeriodSelector",
    val loadingChartContainer: CharSequence = "loadingChartStateContainer",
    val incomesExpensesTabs: CharSequence = "segmentedControlView",
    val incomeChartCard: CharSequence = "incomeChartCard",
    val expensesChartCard: CharSequence = "expensesChartCard",
    val categoryContainerSuffix: CharSequence = "Container",
    val categoryListTitle: CharSequence = "categoryListTitle",
    val categoryArrowRoundedDown: CharSequence = "oneIcnArrowRoundedDown",
    val remainingCategories: CharSequence = "categorization_label_otherExpensesEllipsis",
    val pieChartSuffix: CharSequence = "PieChart",
    val pieChartClickableZonePrefix: CharSequence = "TorlaDexHomePieChartView",
    val pieChartHelpInfoSuffix: CharSequence = "HelpInfo",
    val pieChartHelpInfoIconSuffix: CharSequence = "oneIcnHelp",
    val pieChartHelpInfoLabelSuffix: CharSequence = "analysis_label_InfoExpenses",
    val zenredex: CharSequence = "torlaDexZenredex"
)
