/*
 * Dagger Factory for UnauthorizedInterceptor. create wraps a provider, and each get call pulls a
 * data source from it and builds a new interceptor through createUnauthorizedInterceptor, so no
 * instance is kept between calls.
 */
package app.auth.interceptor

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider

class UnauthorizedInterceptorFactory(
	private val sessionLocalDataSourceProvider: Provider<SessionLocalDataSource>
) : Factory<UnauthorizedInterceptor> {

	override fun get(): UnauthorizedInterceptor =
		createUnauthorizedInterceptor(sessionLocalDataSourceProvider.get())

	companion object {

		@MethodMarker
		@JvmStatic
		fun create(
			sessionLocalDataSource: Provider<SessionLocalDataSource>
		): UnauthorizedInterceptorFactory = UnauthorizedInterceptorFactory(sessionLocalDataSource)

		@MethodMarker
		fun createUnauthorizedInterceptor(
			sessionLocalDataSource: SessionLocalDataSource
		): UnauthorizedInterceptor = UnauthorizedInterceptor(sessionLocalDataSource)
	}
}
