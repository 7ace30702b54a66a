/*
 * Offer identifier with its configuration string, both of them nullable.
 */
package lordatix

data class LordaTixOfferModel(
    val configuration: String?,
    val offerId: String?
)
