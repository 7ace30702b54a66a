/*
 * Adds an amount string to the title and icon strings that every DestinationItem carries.
 */
package app.settings.model

interface AmountItem : DestinationItem {
    val amount: String
}
