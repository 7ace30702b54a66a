/*
 * Contract for compact phone reverse rows exposing phone and icon strings.
 */
package app.settings.model

interface PhoneReverseRow {
    val phone: String
    val icon: String
}
