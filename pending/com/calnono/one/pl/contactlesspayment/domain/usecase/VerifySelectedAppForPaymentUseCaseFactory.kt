package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentAppRepository

/**
 * Builds VerifySelectedAppForPaymentUseCase from the payment app repository and the dispatcher
 * dependency.
 */
class VerifySelectedAppForPaymentUseCaseFactory(
    private val selectedPaymentAppRepository: L20.a_2<PaymentAppRepository>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<VerifySelectedAppForPaymentUseCase> {

    /**
     * No instance is kept: every call resolves both dependencies and constructs a new use case.
     */
    override fun get(): VerifySelectedAppForPaymentUseCase =
        newVerifySelectedAppForPaymentUseCase(selectedPaymentAppRepository.get(), dispatcherProvider.get())

    companion object {

        @JvmStatic
        fun createFactory(
            selectedPaymentAppRepository: L20.a_2<PaymentAppRepository>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): VerifySelectedAppForPaymentUseCaseFactory =
            VerifySelectedAppForPaymentUseCaseFactory(selectedPaymentAppRepository, dispatcherProvider)

        // Usable from Java as a static method when the dependencies are already resolved.
        @JvmStatic
        fun newVerifySelectedAppForPaymentUseCase(
            selectedPaymentAppRepository: PaymentAppRepository,
            dispatcherProvider: DispatcherProvider,
        ): VerifySelectedAppForPaymentUseCase =
            VerifySelectedAppForPaymentUseCase(selectedPaymentAppRepository, dispatcherProvider)
    }
}
