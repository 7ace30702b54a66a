/*
 * Contract for rows exposing an edit icon string, used by EditRow.
 */
package app.settings.model

interface EditIconRow {
    val editIcon: String
}
