/*
 * When no session can be read, sends the chain's original request unchanged, so no token is added.
 */
package app.auth.interceptor

import injection.config.AppScope
import okhttp3.Interceptor
import okhttp3.Response

@AppScope
class AuthenticatedInterceptor(sessionLocalDataSource: SessionLocalDataSource) :
	AuthInterceptor(sessionLocalDataSource = sessionLocalDataSource) {

	override fun proceedUnauthenticated(chain: Interceptor.Chain): Response {
		return chain.proceed(chain.request())
	}
}
