/*
 * Builds FetchBlikBeforeLoginScaModelUseCase objects for Dagger. The factory keeps the repository
 * and dispatcher behind providers, so neither is created until get() is called. create and the
 * constructor are equivalent, and create exists as a static entry point.
 */
package com.calnono.one.pl.blik.domain.usecase.settingsv2

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import pelmevo.PelmeVoFlowContract

class FetchBlikBeforeLoginScaModelUseCaseFactory(
    private val blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBlikBeforeLoginScaModelUseCase> {
    companion object {
        @JvmStatic
        fun create(
            blikSettingsRepositoryProvider: Provider<PelmeVoFlowContract>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = FetchBlikBeforeLoginScaModelUseCaseFactory(
            blikSettingsRepositoryProvider,
            dispatcherProvider
        )

        @JvmStatic
        fun newInstance(
            blikSettingsRepository: PelmeVoFlowContract,
            dispatcherProvider: DispatcherProvider
        ) = FetchBlikBeforeLoginScaModelUseCase(blikSettingsRepository, dispatcherProvider)
    }

    /**
     * Each invocation resolves both providers and builds a new use case. Nothing is memoised in
     * this factory.
     */
    override fun get(): FetchBlikBeforeLoginScaModelUseCase = newInstance(
        blikSettingsRepositoryProvider.get(),
        dispatcherProvider.get()
    )
}
