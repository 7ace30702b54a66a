/*
 * Describes one card rule: tags, an optional amount kept as text, an optional action and an
 * optional view-state type.
 */
package app.bridanix.model

data class CardBridaNixModel(
    var tagsCardMovementsBridaNix: List<String>,
    private var amountCardMovementsBridaNix: String?,
    var actionCardMovementsBridaNix: String?,
    val typeCardModel: BasketTransactionsEditViewState? = null
){
    // Accepts a comma as decimal separator
    fun getAmountMovements(): Double? = try {
        // Swapping comma for dot lets "12,50" parse as 12.5, while "1.234,5" becomes "1.234.5",
        // fails, and the catch returns null; a null amount also gives null.
        amountCardMovementsBridaNix?.replace(",", ".")?.toDouble()
    } catch (e: NumberFormatException) {
        null
    }

    override fun toString(): String =
            "CardBridaNixModel(tagsCardMovementsBridaNix=$tagsCardMovementsBridaNix, amountCardMovementsBridaNix=$amountCardMovementsBridaNix, actionCardMovementsBridaNix=$actionCardMovementsBridaNix, typeCardModel=$typeCardModel)"
}
