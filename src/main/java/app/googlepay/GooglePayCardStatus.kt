/*
 * Whether a card is added to Google Pay and selected.
 */
package app.googlepay

data class GooglePayCardStatus(
    val isAdded: Boolean,
    val isSelected: Boolean,
)
