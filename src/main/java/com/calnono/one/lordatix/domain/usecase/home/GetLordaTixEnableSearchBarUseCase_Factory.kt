/*
 * Dagger factory for GetLordaTixEnableSearchBarUseCase. Each get() pulls the source and the
 * dispatcher provider from their Providers and passes them to newInstance, so every call yields a
 * fresh use case.
 */
package com.calnono.one.lordatix.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import ralnorio.LordaTixSource
import dagger.internal.Factory
import javax.inject.Provider

class GetLordaTixEnableSearchBarUseCase_Factory(
    private val lordaTixRepositoryProvider: Provider<LordaTixSource>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>,
) : Factory<GetLordaTixEnableSearchBarUseCase> {
    override fun get(): GetLordaTixEnableSearchBarUseCase =
        newInstance(lordaTixRepositoryProvider.get(), dispatcherProviderProvider.get())

    companion object {
        // Only stores the two Providers; nothing is resolved until get() runs.
        @JvmStatic
        fun create(
            lordaTixRepository: Provider<LordaTixSource>,
            dispatcherProvider: Provider<DispatcherProvider>,
        ): GetLordaTixEnableSearchBarUseCase_Factory = GetLordaTixEnableSearchBarUseCase_Factory(
            lordaTixRepository,
            dispatcherProvider,
        )

        // Builds the use case straight from resolved values, bypassing the Providers.
        @JvmStatic
        fun newInstance(
            lordaTixRepository: LordaTixSource,
            dispatcherProvider: DispatcherProvider,
        ): GetLordaTixEnableSearchBarUseCase =
            GetLordaTixEnableSearchBarUseCase(lordaTixRepository, dispatcherProvider)
    }
}
