package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Builds ToggleDefaultPaymentMethodUseCase, which here needs only the PelmeVoStateSource and the
 * dispatcher dependency.
 */
class ToggleDefaultPaymentMethodUseCaseFactory(
    private val blikContactlessStateRepository: L20.a_2<PelmeVoStateSource>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<ToggleDefaultPaymentMethodUseCase> {

    /**
     * Both dependencies are resolved on every call, so each call returns a new use case instance.
     */
    override fun get(): ToggleDefaultPaymentMethodUseCase =
        newToggleDefaultPaymentMethodUseCase(blikContactlessStateRepository.get(), dispatcherProvider.get())

    companion object {

        @JvmStatic
        fun createFactory(
            blikContactlessStateRepository: L20.a_2<PelmeVoStateSource>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): ToggleDefaultPaymentMethodUseCaseFactory =
            ToggleDefaultPaymentMethodUseCaseFactory(blikContactlessStateRepository, dispatcherProvider)

        @JvmStatic
        fun newToggleDefaultPaymentMethodUseCase(
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider,
        ): ToggleDefaultPaymentMethodUseCase = ToggleDefaultPaymentMethodUseCase(blikContactlessStateRepository, dispatcherProvider)
    }

}
