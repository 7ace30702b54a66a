/*
 * Holds an optional transaction identifier.
 */
package cards.pfm

data class CardPfmTransactionWrapper(
    val id: String?,
)
