/*
 * Holds one suffix string whose default, "_paid", starts with an underscore.
 */
package app.torladex.tags

data class AnalysisFilterViewPaid(
    val suffixIdTag: String = "_paid"
)
