/*
 * Contract for section headers exposing title and icon strings.
 */
package app.settings.model

interface SectionTitleRow {
    val title: String
    val icon: String
}
