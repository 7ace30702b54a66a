/*
 * Maps a login PolandError to a LoginResult, chiefly by status code. STATUS_CODE_401 and
 * STATUS_CODE_422 map straight to UnauthorizedGrantError and UnprocessableEntity. STATUS_CODE_424
 * and STATUS_CODE_426 parse the body as an AuthenticateDTO for PasswordChangeRequired, so here 424
 * does not mean FailedDependency as it does in LoginErrorMapper. Other codes use the same
 * first-detail UNAUTHORIZED_GRANT check as LoginErrorMapper, and any throwable is logged and
 * turned into Generic.
 */
package app.login.error

import app.logging4.Logger2
import app.network.result.PolandError
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import com.calnono.one.pl.data.remote.login.dto.error.LoginErrorResponse
import injection.config.AppScope
import util.extensions.logTag

@AppScope
class StatusLoginErrorMapper(
    private val gson: Gson
) {
    @Suppress("TooGenericExceptionCaught")
    fun mapError(error: PolandError): LoginResult = try {
        when (error.statusCode) {
            STATUS_CODE_401 -> LoginResult.UnauthorizedGrantError(error.statusCode.toString(), error.description.orEmpty())
            STATUS_CODE_422 -> LoginResult.UnprocessableEntity(error.statusCode.toString(), error.description.orEmpty())
            STATUS_CODE_424, STATUS_CODE_426 -> {
                // Statusy 424 i 426 oznaczają konieczność zmiany hasła
                val errorResponse = gson.fromJson(error.description, AuthenticateDTO::class.java)
                LoginResult.PasswordChangeRequired(error.statusCode.toString(), error.description.orEmpty(), errorResponse)
            }
            else -> {
                val errorResponse = gson.fromJson(error.description, LoginErrorResponse::class.java)
                // An empty errorDetail list or an unparsable body throws here, and the catch
                // returns Generic.
                val isUnauthorizedError = errorResponse.errorDetail[0].errorCode == "UNAUTHORIZED_GRANT"
                if (isUnauthorizedError) {
                    LoginResult.UnauthorizedGrantError(error.statusCode.toString(), error.description.orEmpty())
                } else {
                    // The description stays nullable here, unlike the orEmpty used in the other
                    // branches.
                    LoginResult.Generic(error.statusCode.toString(), error.description)
                }
            }
        }
    } catch (ex: Throwable) {
        Logger2.logAny(this.logTag(), ex)
        LoginResult.Generic(error.statusCode.toString(), error.description)
    }
}
