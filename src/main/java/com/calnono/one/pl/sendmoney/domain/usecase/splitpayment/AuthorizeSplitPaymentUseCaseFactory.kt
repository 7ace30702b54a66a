/*
 * Builds AuthorizeSplitPaymentUseCase instances under Dagger's Factory contract. get() pulls the
 * current TransferPort and DispatcherProvider out of their Providers and hands them to
 * newInstance, which calls the use case constructor. create only wraps the two Providers and
 * resolves nothing until get() runs.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import annotations.MethodMarker
import app.port.TransferPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class AuthorizeSplitPaymentUseCaseFactory(
    private val transferRepository: Provider<TransferPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<AuthorizeSplitPaymentUseCase> {

    /**
     * Both Providers are queried on every call, so each get() builds a new use case rather than
     * returning an earlier one.
     */
    override fun get(): AuthorizeSplitPaymentUseCase =
        newInstance(transferRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            transferRepository: Provider<TransferPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = AuthorizeSplitPaymentUseCaseFactory(
            transferRepository = transferRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        @MethodMarker
        fun newInstance(
            transferRepository: TransferPort,
            dispatcherProvider: DispatcherProvider
        ) = AuthorizeSplitPaymentUseCase(
            transferRepository = transferRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
