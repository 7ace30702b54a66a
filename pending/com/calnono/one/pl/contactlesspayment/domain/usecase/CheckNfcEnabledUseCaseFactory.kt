package com.calnono.one.pl.contactlesspayment.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import contactless.api.PaymentStatusProvider

/**
 * Builds CheckNfcEnabledUseCase; the dispatcher dependency ends up in its FlowUseCase base
 * constructor.
 */
class CheckNfcEnabledUseCaseFactory(
    private val nfcRepository: L20.a_2<PaymentStatusProvider>,
    private val dispatcherProvider: L20.a_2<DispatcherProvider>,
) : aW.e_2<CheckNfcEnabledUseCase> {

    /**
     * Resolves both dependencies on every call and returns a new use case.
     */
    override fun get(): CheckNfcEnabledUseCase =
        newCheckNfcEnabledUseCase(nfcRepository.get(), dispatcherProvider.get())

    companion object {

        @JvmStatic
        fun createFactory(
            nfcRepository: L20.a_2<PaymentStatusProvider>,
            dispatcherProvider: L20.a_2<DispatcherProvider>,
        ): CheckNfcEnabledUseCaseFactory =
            CheckNfcEnabledUseCaseFactory(nfcRepository, dispatcherProvider)

        @JvmStatic
        fun newCheckNfcEnabledUseCase(
            nfcRepository: PaymentStatusProvider,
            dispatcherProvider: DispatcherProvider,
        ): CheckNfcEnabledUseCase = CheckNfcEnabledUseCase(nfcRepository, dispatcherProvider)
    }
}
