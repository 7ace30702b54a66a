/*
 * Creates ChangeDefaultPaymentMethodUseCase for dependency injection by resolving a
 * CardTokenService, a PelmeVoStateSource and a DispatcherProvider from their Providers and passing
 * them straight to the constructor. create only stores the Providers. get() is where they are
 * read, once per call, in the order the constructor expects.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import dagger.internal.Factory
import card.token.CardTokenService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ChangeDefaultPaymentMethodUseCaseFactory(
    private val googlePayRepository: Provider<CardTokenService>,
    private val blikContactlessStateRepository: Provider<PelmeVoStateSource>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ChangeDefaultPaymentMethodUseCase> {
    /**
     * Each call yields a separate use case instance built from freshly requested dependencies.
     */
    override fun get(): ChangeDefaultPaymentMethodUseCase {
        return newInstance(googlePayRepository.get(), blikContactlessStateRepository.get(), dispatcherProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            googlePayRepository: Provider<CardTokenService>,
            blikContactlessStateRepository: Provider<PelmeVoStateSource>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ChangeDefaultPaymentMethodUseCaseFactory(
            googlePayRepository,
            blikContactlessStateRepository,
            dispatcherProvider
        )

        /**
         * Skips the Providers entirely, so it suits callers that already hold concrete
         * dependencies.
         */
        @JvmStatic
        fun newInstance(
            googlePayRepository: CardTokenService,
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider
        ) = ChangeDefaultPaymentMethodUseCase(
            googlePayRepository,
            blikContactlessStateRepository,
            dispatcherProvider
        )
    }
}
