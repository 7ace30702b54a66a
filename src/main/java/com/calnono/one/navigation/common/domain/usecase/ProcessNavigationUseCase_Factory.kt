/*
 * Builds ProcessNavigationUseCase instances for dependency injection. The factory keeps four
 * providers, and get reads one value from each on every call and passes them to newInstance, so
 * each get constructs a new use case. create only wraps the providers without reading them, while
 * newInstance is the plain constructor call and needs no providers.
 */
package com.calnono.one.navigation.common.domain.usecase

import app.access2.AccessTypeStore
import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider

class ProcessNavigationUseCase_Factory(
	private val navigationInterpreterProvider: Provider<NavigationInterpreter>,
	private val accessTypeRepositoryProvider: Provider<AccessTypeStore>,
	private val userPrefsRepositoryProvider: Provider<GlobalPositionAlertManager>,
	private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ProcessNavigationUseCase> {
	/**
	 * Providers are read in constructor-parameter order; whether the values are shared depends on
	 * how each provider is bound.
	 */
	override fun `get`(): ProcessNavigationUseCase = newInstance(
			navigationInterpreterProvider.get(),
			accessTypeRepositoryProvider.get(),
			userPrefsRepositoryProvider.get(),
			dispatcherProvider.get())

	companion object {
		@JvmStatic
		fun create(
			navigationInterpreterProvider: Provider<NavigationInterpreter>,
			accessTypeRepositoryProvider: Provider<AccessTypeStore>,
			userPrefsRepositoryProvider: Provider<GlobalPositionAlertManager>,
			dispatcherProvider: Provider<DispatcherProvider>
		): ProcessNavigationUseCase_Factory = ProcessNavigationUseCase_Factory(navigationInterpreterProvider,
				accessTypeRepositoryProvider, userPrefsRepositoryProvider, dispatcherProvider)

		// Arguments are passed straight to the constructor in the same order.
		@JvmStatic
		fun newInstance(
			navigationInterpreter: NavigationInterpreter,
			accessTypeRepository: AccessTypeStore,
			userPrefsRepository: GlobalPositionAlertManager,
			dispatcher: DispatcherProvider
		): ProcessNavigationUseCase = ProcessNavigationUseCase(navigationInterpreter,
				accessTypeRepository, userPrefsRepository, dispatcher)
	}
}
