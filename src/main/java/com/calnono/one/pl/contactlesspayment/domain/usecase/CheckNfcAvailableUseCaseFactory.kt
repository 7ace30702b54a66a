/*
 * Produces CheckNfcAvailableUseCase instances for dependency injection, pairing a
 * PaymentStatusProvider with a DispatcherProvider.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import dagger.internal.Factory
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentStatusProvider
import javax.inject.Provider

class CheckNfcAvailableUseCaseFactory(
    private val nfcRepository: Provider<PaymentStatusProvider>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<CheckNfcAvailableUseCase> {
    /**
     * Both Providers are read on every call, and newInstance then constructs a new use case from
     * the two values.
     */
    override fun get(): CheckNfcAvailableUseCase {
        return newInstance(nfcRepository.get(), dispatcherProvider.get())
    }

    companion object {
        /**
         * Returns a factory that holds the Providers unresolved until get() is invoked.
         */
        @JvmStatic
        fun create(
            nfcRepository: Provider<PaymentStatusProvider>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = CheckNfcAvailableUseCaseFactory(nfcRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            nfcRepository: PaymentStatusProvider,
            dispatcherProvider: DispatcherProvider
        ) = CheckNfcAvailableUseCase(nfcRepository, dispatcherProvider)
    }
}
