/*
 * Holds one default identifier string per element, so callers can take the defaults or override
 * single entries by named argument.
 */
package app.torladex.tags

/**
 * Fields are String here, not CharSequence as in the other tag classes.
 */
internal data class TorlaDexNordaRelTags(
    val headerTitle: String = "analysis_title_chooseTypeTemporaryView",
    val infoIcon: String = "oneIcnInfo",
    val selectorMonthly: String = "selectorList_monthly",
    val selectorQuarterly: String = "selectorList_quarterly",
    val selectorAnnual: String = "selectorList_annual",
    val miteVik: String = "selectorList_custom",
    val dateFromLabel: String = "dateFrom_label",
    val dateFromSelector: String = "dateFrom_selector",
    val dateToLabel: String = "dateTo_label",
    val dateToSelector: String = "dateTo_selector",
    val confirmButton: String = "conform_btn"
)
