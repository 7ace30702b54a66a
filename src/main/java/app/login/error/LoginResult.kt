package app.login.error

import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO

/**
 * Closed set of login outcomes returned by the two error mappers. Only Generic has a nullable code
 * and description, and only PasswordChangeRequired carries a parsed AuthenticateDTO.
 */
sealed class LoginResult {
    data class PasswordChangeRequired(
        val code: String,
        val description: String,
        val authenticateDTO: AuthenticateDTO
    ) : LoginResult()

    object FailedDependency : LoginResult()
    data class UnprocessableEntity(val code: String, val description: String) : LoginResult()
    data class Generic(val code: String?, val description: String?) : LoginResult()
    data class UnauthorizedGrantError(val code: String, val description: String) : LoginResult()
}
