/*
 * Phone check reply pairing a reload-possible flag with a result string.
 */
package topup

data class TopupCheckPhoneResponseModel(
    val reloadPossible: Boolean,
    val result: String
)
