/*
 * Immutable result for one card transaction; unlike the account result, indexLocation defaults to
 * 0.
 */
package app.bridanix.model

data class CardBridaNixInfoModel(
    val indexLocation: Int = 0,
    val bridaNixLabelText: String? = null
) {
    override fun toString(): String =
            "CardBridaNixInfoModel(indexLocation=$indexLocation, bridaNixLabelText=$bridaNixLabelText)"
}
