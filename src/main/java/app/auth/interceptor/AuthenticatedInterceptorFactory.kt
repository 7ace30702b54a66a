/*
 * Dagger Factory for AuthenticatedInterceptor. create wraps a provider, and each get call pulls a
 * data source from that provider and builds a new interceptor through
 * createAuthenticatedInterceptor, so no instance is cached here.
 */
package app.auth.interceptor

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class AuthenticatedInterceptorFactory(
	private val sessionLocalDataSourceProvider: Provider<SessionLocalDataSource>
) : Factory<AuthenticatedInterceptor> {

	override fun get(): AuthenticatedInterceptor =
		createAuthenticatedInterceptor(sessionLocalDataSourceProvider.get())

	companion object {

		@MethodMarker
		@JvmStatic
		fun create(
			sessionLocalDataSource: Provider<SessionLocalDataSource>
		): AuthenticatedInterceptorFactory = AuthenticatedInterceptorFactory(sessionLocalDataSource)

		@MethodMarker
		fun createAuthenticatedInterceptor(
			sessionLocalDataSource: SessionLocalDataSource
		): AuthenticatedInterceptor = AuthenticatedInterceptor(sessionLocalDataSource)
	}
}
