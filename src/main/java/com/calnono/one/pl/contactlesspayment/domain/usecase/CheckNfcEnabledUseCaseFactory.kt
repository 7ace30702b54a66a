/*
 * Dagger Factory for CheckNfcEnabledUseCase. get() resolves both injected providers and passes
 * them, the payment status provider first, to newCheckNfcEnabledUseCase, which calls the
 * constructor.
 */
package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentStatusProvider

class CheckNfcEnabledUseCaseFactory(
    private val nfcRepository: javax.inject.Provider<PaymentStatusProvider>,
    private val dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
) : dagger.internal.Factory<CheckNfcEnabledUseCase> {

    /**
     * Each call resolves both providers again and returns a new use case instance.
     */
    override fun get(): CheckNfcEnabledUseCase =
        newCheckNfcEnabledUseCase(nfcRepository.get(), dispatcherProvider.get())

    companion object {

        // Stores the providers unresolved; resolution waits until get().
        @JvmStatic
        fun createFactory(
            nfcRepository: javax.inject.Provider<PaymentStatusProvider>,
            dispatcherProvider: javax.inject.Provider<DispatcherProvider>,
        ): CheckNfcEnabledUseCaseFactory =
            CheckNfcEnabledUseCaseFactory(nfcRepository, dispatcherProvider)

        // Builds the use case directly from resolved dependencies, with no providers involved.
        @JvmStatic
        fun newCheckNfcEnabledUseCase(
            nfcRepository: PaymentStatusProvider,
            dispatcherProvider: DispatcherProvider,
        ): CheckNfcEnabledUseCase = CheckNfcEnabledUseCase(nfcRepository, dispatcherProvider)
    }
}
