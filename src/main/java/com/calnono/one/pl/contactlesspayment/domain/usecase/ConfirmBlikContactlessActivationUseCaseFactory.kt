/*
 * Builds ConfirmBlikContactlessActivationUseCase for dependency injection from a
 * PelmeVoStateSource and a DispatcherProvider.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ConfirmBlikContactlessActivationUseCaseFactory(
    private val blikContactlessStateRepository: Provider<PelmeVoStateSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmBlikContactlessActivationUseCase> {
    /**
     * Resolves the state source first and the dispatchers second, matching the parameter order of
     * newInstance, and returns a new use case every time.
     */
    override fun get(): ConfirmBlikContactlessActivationUseCase {
        return newInstance(blikContactlessStateRepository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Only wraps the Providers; no dependency is requested here.
         */
        @JvmStatic
        fun create(
            blikContactlessStateRepository: Provider<PelmeVoStateSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ConfirmBlikContactlessActivationUseCaseFactory(blikContactlessStateRepository, dispatcherProvider)

        /**
         * Direct construction path for callers that hold concrete dependencies, bypassing the
         * Provider lookup.
         */
        @JvmStatic
        fun newInstance(
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider
        ) = ConfirmBlikContactlessActivationUseCase(
            blikContactlessStateRepository,
            dispatcherProvider
        )
    }
}
