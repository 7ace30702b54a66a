/*
 * Maps a failed login's PolandError to a LoginResult. STATUS_CODE_424 gives FailedDependency. Any
 * other code has its description parsed as a JSON LoginErrorResponse, and the first error detail
 * decides between UnauthorizedGrantError and Generic. Any throwable raised on the way, such as
 * from unparsable JSON, is logged, and the result falls back to Generic with the raw code and
 * description.
 */
package app.login.error

import injection.config.AppScope
import app.logging4.Logger2
import app.network.result.PolandError
import com.google.gson.Gson
import com.calnono.one.pl.data.remote.login.dto.error.LoginErrorResponse
import util.extensions.logTag

@AppScope
class LoginErrorMapper(
    private val gson: Gson
) {

    @Suppress("TooGenericExceptionCaught")
    fun mapError(error: PolandError): LoginResult = try {
        when (error.statusCode) {
            STATUS_CODE_424 -> LoginResult.FailedDependency
            else -> {
                val errorResponse = gson.fromJson(error.description, LoginErrorResponse::class.java)
                // Only the first detail is checked. An empty errorDetail list throws here and ends
                // in the catch below, giving Generic.
                val isUnauthorizedError = errorResponse.errorDetail[0].errorCode == "UNAUTHORIZED_GRANT"
                if (isUnauthorizedError) {
                    LoginResult.UnauthorizedGrantError(error.statusCode.toString(), error.description.orEmpty())
                } else {
                    LoginResult.Generic(error.statusCode.toString(), error.description.orEmpty())
                }
            }
        }
    } catch (ex: Throwable) {
        Logger2.logAny(this.logTag(), ex)
        // Unlike the branches above, the description is passed without orEmpty, so it can be null
        // here. Generic accepts nullable fields.
        LoginResult.Generic(error.statusCode.toString(), error.description)
    }
}
