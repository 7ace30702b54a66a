package app.transfers2

/**
 * A trusted payee whose trust is checked (RequestDataPort.request): the payee's account number
 * without the country code and the payee id, the two values the trust-check request carries.
 */
data class PayeeTrustModel(
    val accountNumber: String,
    val id: String
)
