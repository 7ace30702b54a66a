/*
 * Contract for phone reverse rows with phone, description and icon strings.
 */
package app.settings.model

interface PhoneBigReverseRow {
    val phone: String
    val description: String
    val icon: String
}
