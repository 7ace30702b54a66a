/*
 * Dagger Factory that creates RefreshContactlessCardsPaymentAppUseCase on demand. It stores the
 * three providers at construction and resolves them together in get(). It then hands them to
 * newRefreshContactlessCardsPaymentAppUseCase, which passes them in the same order to the
 * constructor.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentAppRepository

/**
 * Builds RefreshContactlessCardsPaymentAppUseCase from the payment app repository, the
 * PelmeVoStateSource and the dispatcher dependency.
 */
class RefreshContactlessCardsPaymentAppUseCaseFactory(
    private val selectedPaymentAppRepository: javax.inject.Provider<PaymentAppRepository>,
    private val blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<RefreshContactlessCardsPaymentAppUseCase> {

    /**
     * Resolution happens on each call: the payment app repository first, then the state source,
     * then the dispatcher provider. Each call returns a new use case, and the factory keeps no
     * reference to it.
     */
    override fun get(): RefreshContactlessCardsPaymentAppUseCase =
        newRefreshContactlessCardsPaymentAppUseCase(
            selectedPaymentAppRepository.get(),
            blikContactlessStateRepository.get(),
            dispatcherProvider.get()
        )

    companion object {

        // Only stores the three providers; none of them is resolved here.
        @JvmStatic
        fun createFactory(
            selectedPaymentAppRepository: javax.inject.Provider<PaymentAppRepository>,
            blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): RefreshContactlessCardsPaymentAppUseCaseFactory =
            RefreshContactlessCardsPaymentAppUseCaseFactory(
                selectedPaymentAppRepository,
                blikContactlessStateRepository,
                dispatcherProvider
            )

        // The parameter order mirrors the constructor, and get() passes its resolved values in the
        // same order. A change to the constructor must be reflected here and in get().
        @JvmStatic
        fun newRefreshContactlessCardsPaymentAppUseCase(
            selectedPaymentAppRepository: PaymentAppRepository,
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider,
        ): RefreshContactlessCardsPaymentAppUseCase =
            RefreshContactlessCardsPaymentAppUseCase(
                selectedPaymentAppRepository,
                blikContactlessStateRepository,
                dispatcherProvider
            )
    }

}
