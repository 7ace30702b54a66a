/*
 * Creates FetchBankAccountsForSplitPaymentUseCase objects under Dagger's Factory contract. The
 * factory holds two Providers, one for TransferPort and one for DispatcherProvider. get() resolves
 * them in that order and passes the values by position to newInstance, which builds the use case.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import annotations.MethodMarker
import app.port.TransferPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchBankAccountsForSplitPaymentUseCaseFactory(
    private val splitPaymentRepository: Provider<TransferPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchBankAccountsForSplitPaymentUseCase> {

    /**
     * The return type is inferred from newInstance, and a fresh use case is built on each call.
     */
    override fun get() = newInstance(splitPaymentRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            splitPaymentRepository: Provider<TransferPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) =
            FetchBankAccountsForSplitPaymentUseCaseFactory(
                splitPaymentRepository,
                dispatcherProvider
            )

        @JvmStatic
        @MethodMarker
        fun newInstance(
            splitPaymentRepository: TransferPort,
            dispatcherProvider: DispatcherProvider
        ) =
            FetchBankAccountsForSplitPaymentUseCase(
                splitPaymentRepository,
                dispatcherProvider
            )
    }
}
