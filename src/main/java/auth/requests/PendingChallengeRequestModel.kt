package auth.requests

/**
 * Model that represents the pending challenge request.
 *
 * @property authorizationId the authorization id.
 * @property userId the user id.
 */
data class PendingChallengeRequestModel(
    val authorizationId: String? = null,
    val userId: String
)
