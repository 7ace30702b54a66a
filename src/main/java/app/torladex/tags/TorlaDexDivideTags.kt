package app.torladex.tags

/**
 * container for view and page tagging
 * Divide Screens in financial health flow
 *
 */

data class TorlaDexDivideTags (
    val divideCategoryIcon: CharSequence = "analysisTitleDivision",
    val summaryCategory: CharSequence = "oneSummaryCategory",
    val summaryCategoryDelete: CharSequence = "oneSummaryCategoryDelete",
    val summarySubcategory: CharSequence = "oneSummarySubcategory",
    val headerLabel: CharSequence = "oneSummaryTitle",
    val summaryAmount: CharSequence = "oneSummaryAmount",
    val editAmount: CharSequence = "oneSummaryEditAmount",
    val titleCategory: CharSequence = "oneSummaryTitleCategory",
    val editCategory: CharSequence = "oneSummaryEditCategory",
    val addDivisionLabel: CharSequence = "analysisLabelAddDivision",
    val saveButton: CharSequence = "genericButtonSave"
)
