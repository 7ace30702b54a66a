/*
 * Creates VerifySelectedAppForPaymentUseCase on request. get() resolves the payment app repository
 * and dispatcher providers, then newVerifySelectedAppForPaymentUseCase calls the constructor with
 * them in that order.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentAppRepository

/**
 * Holds providers, not instances, so dependencies are fetched only when get() is called.
 */
class VerifySelectedAppForPaymentUseCaseFactory(
    private val selectedPaymentAppRepository: javax.inject.Provider<PaymentAppRepository>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<VerifySelectedAppForPaymentUseCase> {

    /**
     * Produces a new use case on each call; nothing is cached here.
     */
    override fun get(): VerifySelectedAppForPaymentUseCase =
        newVerifySelectedAppForPaymentUseCase(selectedPaymentAppRepository.get(), dispatcherProvider.get())

    companion object {

        // Stores both providers unresolved.
        @JvmStatic
        fun createFactory(
            selectedPaymentAppRepository: javax.inject.Provider<PaymentAppRepository>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): VerifySelectedAppForPaymentUseCaseFactory =
            VerifySelectedAppForPaymentUseCaseFactory(selectedPaymentAppRepository, dispatcherProvider)

        // Lets a caller that already holds both dependencies skip the providers.
        @JvmStatic
        fun newVerifySelectedAppForPaymentUseCase(
            selectedPaymentAppRepository: PaymentAppRepository,
            dispatcherProvider: DispatcherProvider,
        ): VerifySelectedAppForPaymentUseCase =
            VerifySelectedAppForPaymentUseCase(selectedPaymentAppRepository, dispatcherProvider)
    }
}
