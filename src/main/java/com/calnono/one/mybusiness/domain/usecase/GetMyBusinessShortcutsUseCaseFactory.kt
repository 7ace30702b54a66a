/*
 * Wires GetMyBusinessShortcutsUseCase for Dagger from six dependencies: the OperativeFeature
 * repository, a NavigationInterpreter, a NavigationRepository, a ValueProvider, a SettingsStore
 * and the DispatcherProvider. The factory keeps one provider per dependency and resolves none of
 * them until get is called. get resolves all six and passes them to newInstance, which forwards
 * them by position to the use case constructor.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import config.valueprovider.ValueProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.navigation23.NavigationInterpreter
import loan.operative.feature.OperativeFeature
import app.navigation14.NavigationRepository
import app.config.SettingsStore

class GetMyBusinessShortcutsUseCaseFactory(
    private val repository: Provider<OperativeFeature>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val myBusinessNavigationProvider: Provider<NavigationRepository>,
    private val myBusinessConfig: Provider<ValueProvider>,
    private val appConfig: Provider<SettingsStore>,
    private val dispatcher: Provider<DispatcherProvider>
) : Factory<GetMyBusinessShortcutsUseCase> {

    /**
     * Providers are resolved in declaration order on every call, so each get yields a new use case
     * built from the values current at that time.
     */
    override fun get(): GetMyBusinessShortcutsUseCase = newInstance(
        repository.get(),
        navigationInterpreter.get(),
        myBusinessNavigationProvider.get(),
        myBusinessConfig.get(),
        appConfig.get(),
        dispatcher.get()
    )

    companion object {
        // Arguments are forwarded by position, so reordering these parameters needs the same
        // reordering in get and in the use case constructor.
        @JvmStatic
        fun newInstance(
            repository: OperativeFeature,
            navigationInterpreter: NavigationInterpreter,
            myBusinessNavigationProvider: NavigationRepository,
            myBusinessConfig: ValueProvider,
            appConfig: SettingsStore,
            dispatcher: DispatcherProvider
        ): GetMyBusinessShortcutsUseCase = GetMyBusinessShortcutsUseCase(
            repository,
            navigationInterpreter,
            myBusinessNavigationProvider,
            myBusinessConfig,
            appConfig,
            dispatcher
        )

        // Only stores the providers; nothing is resolved until get.
        @JvmStatic
        fun create(
            repository: Provider<OperativeFeature>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            myBusinessNavigationProvider: Provider<NavigationRepository>,
            myBusinessConfig: Provider<ValueProvider>,
            appConfig: Provider<SettingsStore>,
            dispatcher: Provider<DispatcherProvider>
        ): GetMyBusinessShortcutsUseCaseFactory = GetMyBusinessShortcutsUseCaseFactory(
            repository,
            navigationInterpreter,
            myBusinessNavigationProvider,
            myBusinessConfig,
            appConfig,
            dispatcher
        )
    }
}
