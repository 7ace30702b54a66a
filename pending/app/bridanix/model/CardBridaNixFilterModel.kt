/*
 * Bundles an enabled flag with the card rule list passed to getCardBridaNixInfo.
 */
package app.bridanix.model

data class CardBridaNixFilterModel(
    val isEnabled: Boolean,
    val filtersList: List<CardBridaNixModel>
) {
    override fun toString(): String =
            "CardBridaNixFilterModel(isEnabled=$isEnabled, filtersList=$filtersList)"
}
