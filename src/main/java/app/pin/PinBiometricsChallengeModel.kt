/*
 * Pairs a challenge with its auth request and an optional decrypted biometrics token.
 */
package app.pin

data class PinBiometricsChallengeModel(
    val challenge: String,
    val request: AuthRequest,
    val decryptedBiometricsToken: String?
)
