/*
 * Supplies ConfirmSplitTransferUseCase through Dagger's Factory interface, pairing a Provider of
 * TransferPort with a Provider of DispatcherProvider. Nothing is resolved at construction. get()
 * reads both Providers and delegates to newInstance, the one place that calls the use case
 * constructor.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import annotations.MethodMarker
import app.port.TransferPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class ConfirmSplitTransferUseCaseFactory(
    private val splitPaymentRepository: Provider<TransferPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<ConfirmSplitTransferUseCase> {
    /**
     * Each call resolves both Providers and returns a newly constructed use case, never a cached
     * one.
     */
    override fun get(): ConfirmSplitTransferUseCase = newInstance(splitPaymentRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            splitPaymentRepository: Provider<TransferPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = ConfirmSplitTransferUseCaseFactory(
            splitPaymentRepository = splitPaymentRepository,
            dispatcherProvider = dispatcherProvider
        )

        @JvmStatic
        @MethodMarker
        fun newInstance(
            splitPaymentRepository: TransferPort,
            dispatcherProvider: DispatcherProvider
        ) = ConfirmSplitTransferUseCase(
            splitPaymentRepository = splitPaymentRepository,
            dispatcherProvider = dispatcherProvider
        )
    }
}
