/*
 * Builds GetPersonalAreaControlsByConfigUseCase instances from four injected Providers. The
 * factory keeps the providers, and get() resolves each one and passes the values to newInstance,
 * which calls the constructor. create() wraps a set of providers into a factory, so the call path
 * runs create, then get, then newInstance.
 */
package com.calnono.one.pl.personalarea.domain.settings.usecase

import app.config.SettingsStore
import dagger.internal.Factory
import annotations.MethodMarker
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import globalposition.alerts.GlobalPositionAlertManager
import javax.inject.Provider
import telvera.GartaZaRepository

class GetControlsByConfigUseCaseFactory (
    private val staticAppConfProvider: Provider<SettingsStore>,
    private val globalUserPrefsRepositoryProvider: Provider<GlobalPositionAlertManager>,
    private val commonRepositoryProvider: Provider<GartaZaRepository>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
): Factory<GetPersonalAreaControlsByConfigUseCase> {
    /**
     * Every call resolves all four providers again and returns a new use case, so whether
     * dependencies are shared between instances depends on how each provider is scoped.
     */
    override fun get(): GetPersonalAreaControlsByConfigUseCase {
        return newInstance(
            staticAppConfProvider.get(),
            globalUserPrefsRepositoryProvider.get(),
            commonRepositoryProvider.get(),
            dispatcherProviderProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            staticAppConf: Provider<SettingsStore>,
            globalUserPrefsRepository: Provider<GlobalPositionAlertManager>,
            commonRepository: Provider<GartaZaRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): GetControlsByConfigUseCaseFactory {
            return GetControlsByConfigUseCaseFactory(
                staticAppConf,
                globalUserPrefsRepository,
                commonRepository,
                dispatcherProvider
            )
        }

        /**
         * Arguments pass through in constructor order, and each parameter has a distinct type, so
         * putting one in another's slot would fail to compile rather than silently misroute.
         */
        @JvmStatic
        @MethodMarker
        fun newInstance(
            staticAppConf: SettingsStore,
            globalUserPrefsRepository: GlobalPositionAlertManager,
            commonRepository: GartaZaRepository,
            dispatcherProvider: DispatcherProvider
        ): GetPersonalAreaControlsByConfigUseCase {
            return GetPersonalAreaControlsByConfigUseCase(
                staticAppConf,
                globalUserPrefsRepository,
                commonRepository,
                dispatcherProvider
            )
        }
    }

}
