/*
 * Holds one suffix string whose default, "_spents", starts with an underscore.
 */
package app.torladex.tags

data class AnalysisFilterViewSpents(
    val suffixIdTag: String = "_spents"
)
