/*
 * Builds CheckBiometricsActiveUseCase in Dagger's factory form. create only stores the two
 * providers, and get later resolves them and passes the results to newInstance, which calls the
 * constructor.
 */
package com.calnono.one.storage.persisteduser

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import environment.EnvironmentSwitcher
import javax.inject.Provider

class CheckBiometricsActiveUseCaseFactory(
	private val repository: Provider<EnvironmentSwitcher>,
	private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckBiometricsActiveUseCase> {
	/**
	 * Each call resolves both providers again and constructs a new use case, so instances are
	 * never reused by this factory.
	 */
	public override fun `get`(): CheckBiometricsActiveUseCase =
			newInstance(repository.get(), dispatcherProvider.get())

	public companion object {
		@JvmStatic
		public fun create(repository: Provider<EnvironmentSwitcher>,
				dispatcherProvider: Provider<DispatcherProvider>): CheckBiometricsActiveUseCaseFactory =
					CheckBiometricsActiveUseCaseFactory(repository, dispatcherProvider)

		// Lets callers that already hold the concrete dependencies construct the use case without
		// wrapping them in providers.
		@JvmStatic
		public fun newInstance(repository: EnvironmentSwitcher,
				dispatcherProvider: DispatcherProvider): CheckBiometricsActiveUseCase =
					CheckBiometricsActiveUseCase(repository, dispatcherProvider)
	}
}
