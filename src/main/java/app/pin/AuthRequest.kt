/*
 * Models an auth request as either a PIN or biometrics, and `value` holds the PIN or null for
 * biometrics.
 */
package app.pin

sealed class AuthRequest(
    val value: String?
) {
    abstract val randomKey: String

    data class Pin(
        val pin: String,
        override val randomKey: String
    ) : AuthRequest(pin)

    data class Biometrics(
        override val randomKey: String
    ) : AuthRequest(null)
}
