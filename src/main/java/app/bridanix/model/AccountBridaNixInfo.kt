/*
 * Mutable result for one account transaction; indexLocation defaults to -1 and the label to null.
 */
package app.bridanix.model

data class AccountBridaNixInfo(
    var indexLocation: Int = -1,
    var bridaNixLabel: String? = null
) {
    override fun toString(): String =
            "AccountBridaNixInfo(indexLocation=$indexLocation, bridaNixLabel=$bridaNixLabel)"
}
