/*
 * Dagger factory that builds SessionNavigationRepositoryImpl from a Provider of
 * PolandSessionState, through the static create and provideNavigationRepository helpers.
 */
package session.navigation2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.poland.session.PolandSessionState

class SessionNavigationRepositoryFactory(
	private val sessionLocalDataSource: Provider<PolandSessionState>
) : Factory<SessionNavigationRepositoryImpl> {

	companion object {
		@JvmStatic
		@MethodMarker
		fun create(sessionLocalDataSource: Provider<PolandSessionState>): SessionNavigationRepositoryFactory =
			SessionNavigationRepositoryFactory(sessionLocalDataSource)

		@MethodMarker
		fun provideNavigationRepository(
			sessionLocalDataSource: PolandSessionState
		): SessionNavigationRepositoryImpl =
			SessionNavigationRepositoryImpl(sessionLocalDataSource)
	}

	/**
	 * Resolves the provider and constructs a new instance on every call; this factory keeps no
	 * instance of its own.
	 */
	override fun get(): SessionNavigationRepositoryImpl =
		provideNavigationRepository(
			sessionLocalDataSource.get()
		)
}
