/*
 * Contract for rows exposing a title string, shared by several row types.
 */
package app.settings.model

interface TitledRow {
    val title: String
}
