/*
 * Builds ActivatePaymentMethodUseCase for dependency injection. Each get() call reads the three
 * Providers once and passes the resulting CardTokenService, ErrorMapper and DispatcherProvider to
 * newInstance in that order.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import dagger.internal.Factory
import blik.error.mapping.ErrorMapper
import card.token.CardTokenService
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class ActivatePaymentMethodUseCaseFactory(
    private val googlePayRepository: Provider<CardTokenService>,
    private val activatePaymentMethodErrorMapper: Provider<ErrorMapper>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ActivatePaymentMethodUseCase> {
    /**
     * Every call constructs a fresh use case. Whether its dependencies are shared depends on what
     * each Provider returns.
     */
    override fun get(): ActivatePaymentMethodUseCase {
        return newInstance(googlePayRepository.get(), activatePaymentMethodErrorMapper.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * create only wraps the Providers; nothing is resolved until get() runs.
         */
        @JvmStatic
        fun create(googlePayRepository: Provider<CardTokenService>, activatePaymentMethodErrorMapper: Provider<ErrorMapper>, dispatcherProvider: Provider<DispatcherProvider>) = ActivatePaymentMethodUseCaseFactory(googlePayRepository, activatePaymentMethodErrorMapper, dispatcherProvider)

        @JvmStatic
        fun newInstance(googlePayRepository: CardTokenService, activatePaymentMethodErrorMapper: ErrorMapper, dispatcherProvider: DispatcherProvider) = ActivatePaymentMethodUseCase(googlePayRepository, activatePaymentMethodErrorMapper, dispatcherProvider)
    }
}
