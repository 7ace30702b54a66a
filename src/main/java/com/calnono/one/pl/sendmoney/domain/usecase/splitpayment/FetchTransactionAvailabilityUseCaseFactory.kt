/*
 * Supplies FetchTransactionAvailabilityUseCase to dependency injection, holding providers for the
 * transfer port and the dispatcher provider rather than the objects themselves. The companion
 * create only wraps the two providers in a new factory, while newInstance builds the use case from
 * already resolved dependencies, and get routes through it.
 */
package com.calnono.one.pl.sendmoney.domain.usecase.splitpayment

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider
import app.port.TransferPort as SplitPaymentRepository

class FetchTransactionAvailabilityUseCaseFactory(
    private val splitPaymentRepository: Provider<SplitPaymentRepository>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<FetchTransactionAvailabilityUseCase> {

    /**
     * Both providers are queried on every call, so whether dependencies are reused depends on how
     * they are scoped.
     */
    override fun get(): FetchTransactionAvailabilityUseCase =
        newInstance(splitPaymentRepository.get(), dispatcherProvider.get())

    companion object {
        @JvmStatic
        fun create(
            splitPaymentRepository: Provider<SplitPaymentRepository>,
            dispatcherProvider: Provider<DispatcherProvider>
        ): FetchTransactionAvailabilityUseCaseFactory =
            FetchTransactionAvailabilityUseCaseFactory(splitPaymentRepository, dispatcherProvider)

        @JvmStatic
        fun newInstance(
            splitPaymentRepository: SplitPaymentRepository,
            dispatcherProvider: DispatcherProvider
        ): FetchTransactionAvailabilityUseCase =
            FetchTransactionAvailabilityUseCase(splitPaymentRepository, dispatcherProvider)
    }
}
