/*
 * Pending-challenge data in which only authorizationId may be null; expirationTime is kept as a
 * plain String.
 */
package app.login.model

data class PendingChallengeModel(
    val authorizationId: String?,
    val description: String,
    val challenge: String,
    val softwareTokenKeys: List<AuthOption>,
    val expirationTime: String,
    val pendingChallengeOrigin: String
)
