/*
 * Holds the user and key data for confirming a pending challenge, where the authorization id,
 * entered code and decrypted biometrics token are nullable.
 */
package app.auth.challenge

data class InputConfirmChallenge(
    val userId: Long,
    val softwareTokenType: String,
    val trustedDeviceCertificate: String,
    val authorizationId: String?,
    val pendingChallenge: String,
    val randomKey: String,
    val inputCode: String?,
    val decryptedBiometricsToken: String?
)
