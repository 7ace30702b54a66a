/*
 * Produces FetchPayeesForSplitPaymentUseCase instances for Dagger through the Factory interface.
 * create stores the TransferPort and DispatcherProvider Providers without resolving them. get()
 * later resolves each one and forwards both to newInstance, which invokes the use case constructor
 * with the repository first.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import annotations.MethodMarker
import app.port.TransferPort
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class FetchPayeesForSplitPaymentUseCaseFactory(
    private val repository: Provider<TransferPort>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchPayeesForSplitPaymentUseCase> {

    /**
     * Resolution happens per call, so every get() yields a separate use case object.
     */
    override fun get(): FetchPayeesForSplitPaymentUseCase = newInstance(
        repository.get(),
        dispatcherProvider.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            repository: Provider<TransferPort>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchPayeesForSplitPaymentUseCaseFactory = FetchPayeesForSplitPaymentUseCaseFactory(
            repository,
            dispatcherProvider
        )

        @JvmStatic
        @MethodMarker
        fun newInstance(
            repository: TransferPort,
            dispatcherProvider: DispatcherProvider
        ): FetchPayeesForSplitPaymentUseCase = FetchPayeesForSplitPaymentUseCase(
            repository,
            dispatcherProvider
        )
    }
}
