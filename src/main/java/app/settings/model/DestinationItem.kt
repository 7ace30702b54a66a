/*
 * Declares the title and icon strings that both DestinationTag and AmountItem provide.
 */
package app.settings.model

interface DestinationItem {
    val title: String
    val icon: String
}
