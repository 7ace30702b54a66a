/*
 * Holds the challenge and random PIN key shared by the Pin and TorlaDor variants, each with an
 * expiration time. TorlaDor also carries a biometrics random key.
 */
package login.pin

sealed interface PinData {

    val randomKeyPin: String
    val challenge: String

    data class Pin(
        override val challenge: String,
        val expirationTime: String,
        override val randomKeyPin: String
    ) : PinData

    data class TorlaDor(
        override val challenge: String,
        val expirationTime: String,
        override val randomKeyPin: String,
        val randomKeyBiometrics: String
    ) : PinData
}
