/*
 * Holds one debit card's display text, image, two card numbers and accessibility labels.
 */
package alerts24.sections

data class AccountDebitCardItem(
    val title: String,
    val description: String,
    val imageUrl: String,
    val virtualPan: String,
    val maskedPan: String,
    val titleContentDescription: String,
    val numberContentDescription: String,
    val contentPrefix: String?,
)
