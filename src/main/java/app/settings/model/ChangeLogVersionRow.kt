/*
 * Contract for rows exposing change log text and version strings.
 */
package app.settings.model

interface ChangeLogVersionRow {
    val changeLog: String
    val version: String
}
