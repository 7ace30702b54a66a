/*
 * Carries the fields needed to confirm an authorization challenge; only authorizationId may be
 * null.
 */
package app.auth.challenge

data class ConfirmChallengeRequestModel(
    val authorizationId: String?,
    val userId: Long,
    val trustedDeviceId: Long,
    val softwareTokenType: String,
    val trustedDeviceCertificate: String,
    val authorizationData: String
)
