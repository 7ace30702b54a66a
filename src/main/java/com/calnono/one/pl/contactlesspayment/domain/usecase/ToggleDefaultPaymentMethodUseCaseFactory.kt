/*
 * Provides ToggleDefaultPaymentMethodUseCase to Dagger. get() resolves two providers and passes
 * them through the static helper to the constructor.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import app.sca2.PelmeVoStateSource
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

/**
 * Builds ToggleDefaultPaymentMethodUseCase, which here needs only the PelmeVoStateSource and the
 * dispatcher dependency.
 */
class ToggleDefaultPaymentMethodUseCaseFactory(
    private val blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<ToggleDefaultPaymentMethodUseCase> {

    /**
     * Resolves both providers on every call, the state source first. Each result is a new use case
     * built from whatever the providers return at that moment.
     */
    override fun get(): ToggleDefaultPaymentMethodUseCase =
        newToggleDefaultPaymentMethodUseCase(blikContactlessStateRepository.get(), dispatcherProvider.get())

    companion object {

        // Captures the providers without resolving them.
        @JvmStatic
        fun createFactory(
            blikContactlessStateRepository: javax.inject.Provider<PelmeVoStateSource>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): ToggleDefaultPaymentMethodUseCaseFactory =
            ToggleDefaultPaymentMethodUseCaseFactory(blikContactlessStateRepository, dispatcherProvider)

        // Builds the use case directly from resolved values. The argument order must match the
        // constructor: the state source first, then the dispatcher provider.
        @JvmStatic
        fun newToggleDefaultPaymentMethodUseCase(
            blikContactlessStateRepository: PelmeVoStateSource,
            dispatcherProvider: DispatcherProvider,
        ): ToggleDefaultPaymentMethodUseCase = ToggleDefaultPaymentMethodUseCase(blikContactlessStateRepository, dispatcherProvider)
    }

}
