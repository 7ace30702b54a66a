/*
 * Input for pushing a card to Google Pay tokenization: display details, payload bytes, network and
 * provider codes.
 */
package app.googlepay

data class PushTokenizeData(
    val displayName: String,
    val lastDigits: String,
    val payload: Collection<Byte>,
    val userData: UserData,
    val network: Int,
    val tokenServiceProvider: Int,
) {
    /**
     * Cardholder address and contact fields, all non-null strings.
     */
    data class UserData(
        val address1: String,
        val address2: String,
        val countryCode: String,
        val city: String,
        val administrativeArea: String,
        val name: String,
        val phoneNumber: String,
        val postalCode: String,
    )
}
