/*
 * Builds GetOnboardingShortcutsUseCase objects for Dagger from five dependencies: the
 * OperativeFeature repository, a NavigationInterpreter, a NavigationRepository, a SettingsStore
 * and the DispatcherProvider. create only stores the providers. get resolves all five and passes
 * them to newInstance, which forwards them by position to the use case constructor. Unlike
 * GetMyBusinessShortcutsUseCaseFactory, this factory takes no ValueProvider.
 */
package com.calnono.one.mybusiness.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.navigation23.NavigationInterpreter
import loan.operative.feature.OperativeFeature
import app.navigation14.NavigationRepository
import app.config.SettingsStore

class GetOnboardingShortcutsUseCaseFactory(
    private val myBusinessRepository: Provider<OperativeFeature>,
    private val navigationInterpreter: Provider<NavigationInterpreter>,
    private val myBusinessNavigationProvider: Provider<NavigationRepository>,
    private val appConfig: Provider<SettingsStore>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<GetOnboardingShortcutsUseCase> {

    /**
     * Resolution happens on every call, in the order listed, so each result is a separate use case
     * instance.
     */
    override fun get(): GetOnboardingShortcutsUseCase = newInstance(
        myBusinessRepository.get(),
        navigationInterpreter.get(),
        myBusinessNavigationProvider.get(),
        appConfig.get(),
        dispatcherProvider.get()
    )

    companion object {
        // Keeps the providers unresolved, so no dependency is created until a use case is
        // requested through get.
        @JvmStatic
        fun create(
            myBusinessRepository: Provider<OperativeFeature>,
            navigationInterpreter: Provider<NavigationInterpreter>,
            myBusinessNavigationProvider: Provider<NavigationRepository>,
            appConfig: Provider<SettingsStore>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetOnboardingShortcutsUseCaseFactory = GetOnboardingShortcutsUseCaseFactory(
            myBusinessRepository,
            navigationInterpreter,
            myBusinessNavigationProvider,
            appConfig,
            dispatcherProvider
        )

        // Arguments are passed by position, so this parameter order must stay aligned with both
        // get and the use case constructor.
        @JvmStatic
        fun newInstance(
            myBusinessRepository: OperativeFeature,
            navigationInterpreter: NavigationInterpreter,
            myBusinessNavigationProvider: NavigationRepository,
            appConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider
        ): GetOnboardingShortcutsUseCase = GetOnboardingShortcutsUseCase(
            myBusinessRepository,
            navigationInterpreter,
            myBusinessNavigationProvider,
            appConfig,
            dispatcherProvider
        )
    }
}
