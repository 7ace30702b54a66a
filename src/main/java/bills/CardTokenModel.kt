/*
 * Holds one card token identifier; data-class equality compares only that string.
 */
package bills

data class CardTokenModel(
    val cardTokenId: String
)
