/*
 * Default tags for a date comparison entry point.
 */
package app.torladex.tags

/**
 * The container default ends with the suffix default.
 */
data class TorlaDexDateComparisonEntryPointTags(
    val container: String = "versatilCard_DateComparison",
    val suffix: String = "_DateComparison"
)
