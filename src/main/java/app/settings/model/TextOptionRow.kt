/*
 * Contract for text options exposing title, value, icon and tip strings.
 */
package app.settings.model

interface TextOptionRow {
    val title: String
    val value: String
    val icon: String
    val tip: String
}
