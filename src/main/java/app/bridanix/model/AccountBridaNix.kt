/*
 * Describes one account rule with tags, an action and two amounts stored as strings, which parsing
 * getters expose as doubles.
 */
package app.bridanix.model

data class AccountBridaNix(
    var tagsAccountMovementsBridaNix: List<String>,
    private var amountAccountMovementsBridaNix: String?,
    private var amountAccount: String?,
    var actionAccountMovementsBridaNix: String?
) {
    fun getAmount(): Double? = try {
        // Unlike the card rule, no comma replacement happens here, so "12,50" throws and the catch
        // returns null.
        amountAccount?.toDouble()
    } catch (e: NumberFormatException) {
        null
    }

    fun getAmountMovements(): Double? = try {
        // Parses the same way as getAmount: null text and malformed text both give null instead of
        // an exception.
        amountAccountMovementsBridaNix?.toDouble()
    } catch (e: NumberFormatException) {
        null
    }

    override fun toString(): String =
            "AccountBridaNix(tagsAccountMovementsBridaNix=$tagsAccountMovementsBridaNix, amountAccountMovementsBridaNix=$amountAccountMovementsBridaNix, amountAccount=$amountAccount, actionAccountMovementsBridaNix=$actionAccountMovementsBridaNix)"
}
