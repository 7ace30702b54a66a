/*
 * Builds CheckPersistedUserUseCase in Dagger's factory form. create only stores the two providers,
 * and get later resolves them and passes the results to newInstance, which calls the constructor.
 */
package com.calnono.one.storage.persisteduser

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import environment.EnvironmentSwitcher
import javax.inject.Provider

class CheckPersistedUserUseCaseFactory(
	private val repository: Provider<EnvironmentSwitcher>,
	private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckPersistedUserUseCase> {
	/**
	 * Each call resolves both providers again and constructs a new use case, so no instance is
	 * cached here.
	 */
	public override fun `get`(): CheckPersistedUserUseCase =
			newInstance(repository.get(), dispatcherProvider.get())

	public companion object {
		@JvmStatic
		public fun create(repository: Provider<EnvironmentSwitcher>,
				dispatcherProvider: Provider<DispatcherProvider>): CheckPersistedUserUseCaseFactory =
					CheckPersistedUserUseCaseFactory(repository, dispatcherProvider)

		// Lets callers that already hold the concrete dependencies construct the use case without
		// providers.
		@JvmStatic
		public fun newInstance(repository: EnvironmentSwitcher,
				dispatcherProvider: DispatcherProvider): CheckPersistedUserUseCase =
					CheckPersistedUserUseCase(repository, dispatcherProvider)
	}
}
