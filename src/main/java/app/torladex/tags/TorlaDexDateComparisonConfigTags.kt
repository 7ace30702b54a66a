/*
 * Default tag strings for a date range selection screen; copy(...) replaces single values.
 */
package app.torladex.tags

/**
 * buttonRange1Prefix, buttonRange2Prefix and popularDateButtonPrefix end in an underscore, while
 * no other value does.
 */
data class TorlaDexDateComparisonConfigTags(
    val dateSelectorHeader: String = "comparison_title_selectDateRanges",
    val buttonRange1Prefix: String = "range1_",
    val buttonRange2Prefix: String = "range2_",
    val acceptDatesButton: String = "pelmeTor_showComparison",
    val popularDatesTitle: String = "comparison_title_frequentComparison",
    val popularDatesSubtitle: String = "comparison_text_frequentComparison",
    val popularDateButtonPrefix: String = "buttonCardIcon_",
    val errorAlert: String = "alert_error"
)
