/*
 * Turns a missing session into an error: whenever no session can be read, before the first attempt
 * or after a 401, it throws UnauthorizedException instead of sending.
 */
package app.auth.interceptor

import injection.config.AppScope
import com.calnono.one.domain.error.exception.UnauthorizedException
import okhttp3.Interceptor

@AppScope
class UnauthorizedInterceptor(sessionLocalDataSource: SessionLocalDataSource) :
	AuthInterceptor(sessionLocalDataSource = sessionLocalDataSource) {

	override fun proceedUnauthenticated(chain: Interceptor.Chain): Nothing {
		throw UnauthorizedException("Unauthorized thrown and token not refreshed.")
	}
}
