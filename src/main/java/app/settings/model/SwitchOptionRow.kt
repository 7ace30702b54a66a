/*
 * Contract for switch options exposing title, switch and tip strings.
 */
package app.settings.model

interface SwitchOptionRow {
    val title: String
    val switch: String
    val tip: String
}
