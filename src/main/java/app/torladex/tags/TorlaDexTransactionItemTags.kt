/*
 * Collects twelve string identifiers for one transaction item, covering its container, text
 * labels, icons, two edit actions and two alerts. Each has a default, so a no-argument call works.
 */
package app.torladex.tags

/**
 * The data class copy function can replace any one identifier and keep the other defaults.
 */
data class TorlaDexTransactionItemTags(
    val item: String = "detailCategoryView",
    val description: String = "analysisTransactionLabelConcept",
    val amount: String = "analysisTransactionLabelAmount",
    val categoryIcon: String = "analysisTransactionCategoryImg",
    val category: String = "analysisTransactionLabelSubcategoryLabel",
    val cardIcon: String = "analysisTransactionLabelImgCard",
    val accountIcon: String = "analysisTransactionLabelImgAccount",
    val iban: String = "analysisTransactionLabelIban",
    val editCategory: String = "analysisTransactionEditCategory",
    val editDate: String = "analysisTransactionEditDate",
    val alertAnalysis: String = "one_alert_analysis",
    val budgetAlert: String = "budgetAlertView"
)
