package app.accounttransaction.items

/**
 * Data class for [RelatedTransactionItem]'s sub-item views content descriptions.
 *
 * @property nameContentDescription accessible description for the name view.
 * @property amountContentDescription accessible description for the amount view.
 */
data class RelatedTransactionAccessibility
    /**
     * Both descriptions default to an empty string when not supplied.
     */
    constructor(
        val nameContentDescription: String = "",
        val amountContentDescription: String = ""
    )
