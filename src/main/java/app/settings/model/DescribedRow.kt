/*
 * Contract for rows exposing a description string, shared by several row types.
 */
package app.settings.model

interface DescribedRow {
    val description: String
}
