/*
 * Immutable data class carrying an access token with its expiry values, token type and user
 * identifiers.
 */
package app.login.model

data class AuthenticateModel(
    val accessToken: String,
    val clientId: String,
    val companyContext: Boolean,
    val expires: Long,
    val expiresIn: Long,
    val trustedDeviceToken: Boolean,
    val type: String,
    val userCif: Long,
    val userId: Long
)
