/*
 * Dagger factory for PolandEnvironmentRepository. create stores the provider of the aliased
 * environment2.EnvironmentManager, and each get resolves it and builds a fresh repository through
 * provideRepository.
 */
package poland.environment2

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import environment2.EnvironmentManager as EnvironmentLocalDataSource

class PolandEnvironmentRepositoryFactory(
	private val environmentLocalDataSource: Provider<EnvironmentLocalDataSource>
) : Factory<PolandEnvironmentRepository> {

	override fun get(): PolandEnvironmentRepository {
		return provideRepository(environmentLocalDataSource.get())
	}

	companion object {

		@JvmStatic
		@MethodMarker
		fun create(environmentLocalDataSource: Provider<EnvironmentLocalDataSource>): PolandEnvironmentRepositoryFactory {
			return PolandEnvironmentRepositoryFactory(environmentLocalDataSource)
		}

		@MethodMarker
		fun provideRepository(environmentLocalDataSource: EnvironmentLocalDataSource): PolandEnvironmentRepository {
			return PolandEnvironmentRepository(environmentLocalDataSource)
		}
	}
}
