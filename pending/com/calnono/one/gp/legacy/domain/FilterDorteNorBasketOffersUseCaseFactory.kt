/*
 * Builds FilterDorteNorBasketOffersUseCase through a Dagger Factory. The factory holds one
 * provider for the settings store and one for the dispatcher provider. get() resolves both and
 * hands them to newUseCase, the only function that calls the constructor. newFactory only wraps
 * providers, so nothing is resolved until get() runs.
 */
package com.calnono.one.gp.legacy.domain

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.config.SettingsStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import annotations.MethodMarker

class FilterDorteNorBasketOffersUseCaseFactory(
    private val staticAppConfig: a_2<SettingsStore>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<FilterDorteNorBasketOffersUseCase> {
    override fun get(): FilterDorteNorBasketOffersUseCase {
        // Each call resolves both providers again and returns a new use case, so any sharing of
        // instances depends on how the providers are scoped.
        return newUseCase(staticAppConfig.get(), dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        @MethodMarker
        fun newFactory(
            staticAppConfig: a_2<SettingsStore>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): FilterDorteNorBasketOffersUseCaseFactory {
            return FilterDorteNorBasketOffersUseCaseFactory(
                staticAppConfig = staticAppConfig,
                dispatcherProvider = dispatcherProvider
            )
        }

        @MethodMarker
        fun newUseCase(
            staticAppConfig: SettingsStore,
            dispatcherProvider: DispatcherProvider
        ): FilterDorteNorBasketOffersUseCase {
            return FilterDorteNorBasketOffersUseCase(
                staticAppConfig = staticAppConfig,
                dispatcherProvider = dispatcherProvider
            )
        }
    }
}
