/*
 * Contract for rows exposing a string arrow icon value, used by ArrowRow.
 */
package app.settings.model

interface ArrowIconRow {
    val arrowIcon: String
}
