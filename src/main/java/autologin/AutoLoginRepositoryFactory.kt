/*
 * Dagger factory for AutoLoginRepository. create only wraps the two providers; each get resolves
 * both and passes them to provideRepository, so every call yields a new repository built from
 * freshly provided dependencies.
 */
package autologin

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.usersession.PersistedUserDataSource

class AutoLoginRepositoryFactory(
	private val persistedUserDataSource: Provider<PersistedUserDataSource>,
	private val autoLoginStorage: Provider<AutoLoginStorage>
) : Factory<AutoLoginRepository> {

	override fun get(): AutoLoginRepository {
		return provideRepository(
			persistedUserDataSource.get(),
			autoLoginStorage.get()
		)
	}

	companion object {

		@JvmStatic
		@MethodMarker
		fun create(
			persistedUserDataSource: Provider<PersistedUserDataSource>,
			autoLoginStorage: Provider<AutoLoginStorage>
		): AutoLoginRepositoryFactory {
			return AutoLoginRepositoryFactory(persistedUserDataSource, autoLoginStorage)
		}

		@MethodMarker
		fun provideRepository(
			persistedUserDataSource: PersistedUserDataSource,
			autoLoginStorage: AutoLoginStorage
		): AutoLoginRepository {
			return AutoLoginRepository(persistedUserDataSource, autoLoginStorage)
		}
	}
}
