/*
 * Supplies GetBlikContactlessStateUseCase objects to the Dagger graph. It stores providers for the
 * state source and the dispatcher provider, get resolves them, and newInstance does the
 * construction.
 */
package com.calnono.one.pl.blik.domain.usecase

import dagger.internal.Factory as e_2
import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider as a_2

class GetBlikContactlessStateUseCaseFactory(
    private val blikContactlessStateRepository: a_2<PelmeVoStateSource>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : e_2<GetBlikContactlessStateUseCase> {
    /**
     * Each call resolves both providers again and returns a new use case built from them.
     */
    override fun get(): GetBlikContactlessStateUseCase {
        return newInstance(blikContactlessStateRepository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Takes providers rather than values, so nothing is resolved until get runs.
         */
        @JvmStatic
        fun create(
            blikContactlessStateRepository: a_2<PelmeVoStateSource>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetBlikContactlessStateUseCaseFactory =
            GetBlikContactlessStateUseCaseFactory(blikContactlessStateRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider
        ): GetBlikContactlessStateUseCase =
            GetBlikContactlessStateUseCase(blikContactlessStateRepository, dispatcherProvider)
    }
}
