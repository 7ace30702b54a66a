/*
 * Adds an Authorization header built from the stored session to each outgoing OkHttp request and,
 * on a 401 reply, reads the session again and retries once. currentAuthenticateDto is the only
 * path to the session: it locks the data source and turns the three caught exception types into
 * null. Subclasses decide, through proceedUnauthenticated, what happens when no session can be
 * read, both before the first attempt and after the 401.
 */
package app.auth.interceptor

import injection.config.AppScope
import app.logging4.Logger2
import com.calnono.one.domain.error.exception.IllegalStateException
import com.calnono.one.domain.error.exception.ServiceNoImplementedException
import com.calnono.one.pl.data.remote.login.dto.AuthenticateDTO
import java.net.HttpURLConnection
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@AppScope
abstract class AuthInterceptor(
	private val sessionLocalDataSource: SessionLocalDataSource
) : Interceptor {
	private val tag: String = this::class.java.simpleName

	private fun addAuthorizationHeader(request: Request, type: String, token: String): Request {
		val updatedRequest = request
			.newBuilder()
			.header("Authorization", "$type $token")
			.build()
		// Only header names are logged so the token stays out of the log
		Logger2.logInfo(tag, "Headers = ${updatedRequest.headers.names()}")
		return updatedRequest
	}

	private fun currentAuthenticateDto(): AuthenticateDTO? {
		var dto: AuthenticateDTO? = null
		synchronized(sessionLocalDataSource) {
			try {
				dto = sessionLocalDataSource.authenticate()
			} catch (exception: IllegalStateException) {
				Logger2.logError(tag, "IllegalStateException", exception)
			} catch (exception: ServiceNoImplementedException) {
				Logger2.logError(tag, "ServiceNoImplementedException", exception)
			} catch (exception: UninitializedPropertyAccessException) {
				Logger2.logAny(tag, exception)
			}
		}
		return dto
	}

	abstract fun proceedUnauthenticated(chain: Interceptor.Chain): Response

	override fun intercept(chain: Interceptor.Chain): Response {
		val originalRequest = chain.request()
		val authenticateDTO = currentAuthenticateDto() ?: return proceedUnauthenticated(chain)
		val authRequest = addAuthorizationHeader(
			request = originalRequest,
			type = authenticateDTO.type,
			token = authenticateDTO.accessToken
		)
		val response = chain.proceed(authRequest)

		// Any code other than 401, errors included, is returned to the caller untouched.
		if (response.code != HttpURLConnection.HTTP_UNAUTHORIZED)
			return response

		Logger2.logInfo(tag, "Token expired, refresh needed.")

		// Locking on the interceptor lets only one thread at a time handle a 401 for this
		// instance.
		synchronized(this) {
			Logger2.logInfo(tag, "Token refresh started.")
			val refreshedDto = currentAuthenticateDto()
			if (refreshedDto == null)
				return proceedUnauthenticated(chain)
			// A DTO different from the one first sent means the session changed while this thread
			// waited for the lock; in both branches the retry uses the freshly read token.
			if (refreshedDto != authenticateDTO) {
				Logger2.logInfo(tag, "Token already refreshed: $refreshedDto")
				return chain.proceed(
					addAuthorizationHeader(
						request = originalRequest,
						type = refreshedDto.type,
						token = refreshedDto.accessToken
					)
				)
			}
			return chain.proceed(
				addAuthorizationHeader(
					request = originalRequest,
					type = refreshedDto.type,
					token = refreshedDto.accessToken
				)
			)
		}
	}
}
