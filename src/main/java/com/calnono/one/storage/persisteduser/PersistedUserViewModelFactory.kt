/*
 * Builds PersistedUserViewModel in Dagger's factory form from four use-case providers. create
 * stores the providers, get resolves all four and hands them to newInstance, and newInstance calls
 * the constructor with the arguments in the same order as its parameters.
 */
package com.calnono.one.storage.persisteduser

import dagger.internal.Factory
import javax.inject.Provider

class PersistedUserViewModelFactory(
	private val checkPersistedUserUseCase: Provider<CheckPersistedUserUseCase>,
	private val createPersistedUserUseCase: Provider<CreatePersistedUserUseCase>,
	private val disableBiometricsUseCase: Provider<DisableBiometricsUseCase>,
	private val checkBiometricsActiveUseCase: Provider<CheckBiometricsActiveUseCase>
) : Factory<PersistedUserViewModel> {
	/**
	 * Every call resolves all four providers and builds a new view model. The arguments must keep
	 * the order check-persisted, create, disable, check-biometrics to match newInstance.
	 */
	public override fun `get`(): PersistedUserViewModel =
			newInstance(checkPersistedUserUseCase.get(),
			createPersistedUserUseCase.get(), disableBiometricsUseCase.get(),
			checkBiometricsActiveUseCase.get())

	public companion object {
		// Only wraps the providers; nothing is resolved until get is called, so provider failures
		// surface there rather than here.
		@JvmStatic
		public fun create(checkPersistedUserUseCase: Provider<CheckPersistedUserUseCase>,
				createPersistedUserUseCase: Provider<CreatePersistedUserUseCase>,
				disableBiometricsUseCase: Provider<DisableBiometricsUseCase>,
				checkBiometricsActiveUseCase: Provider<CheckBiometricsActiveUseCase>):
				PersistedUserViewModelFactory = PersistedUserViewModelFactory(checkPersistedUserUseCase,
				createPersistedUserUseCase, disableBiometricsUseCase, checkBiometricsActiveUseCase)

		// Lets callers that already hold the four use cases construct the view model directly
		// without providers.
		@JvmStatic
		public fun newInstance(checkPersistedUserUseCase: CheckPersistedUserUseCase,
				createPersistedUserUseCase: CreatePersistedUserUseCase,
				disableBiometricsUseCase: DisableBiometricsUseCase,
				checkBiometricsActiveUseCase: CheckBiometricsActiveUseCase): PersistedUserViewModel =
					PersistedUserViewModel(checkPersistedUserUseCase, createPersistedUserUseCase,
					disableBiometricsUseCase, checkBiometricsActiveUseCase)
	}
}
