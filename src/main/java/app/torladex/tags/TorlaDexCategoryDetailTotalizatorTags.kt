package app.torladex.tags

/**
 * Totalizator tags for the category detail
 */
data class TorlaDexCategoryDetailTotalizatorTags(
    //header
    val showSubcategoriesButton : String = "_analysis_label_selectSubcategory",
    //Picker

    val subcategoryItemSelected: String = "_analysisFilterCard_selected",
    val subcategoryItemUnselected: String = "_analysisFilterCard_unselected",
    val subcategorySelectedIcon: String = "_oneIcnCheckOvalGreen17",
    val subcategoryTitle: String = "_analysisFilterLabel",
    val subcategoryAmount: String = "_analysisFilterAmount",
    //category detail
    val categoryDetailPrefix  : String = "_categoryDetail",
    val categoryIcon : String = "_iconCategory",
    val categoryTitle : String = "_analysisNameCategory",
    val categorySubtitle : String = "_analysis_label_percentageOfExpense",
    val categoryAmount : String = "_analysisAmountCategory"

)
