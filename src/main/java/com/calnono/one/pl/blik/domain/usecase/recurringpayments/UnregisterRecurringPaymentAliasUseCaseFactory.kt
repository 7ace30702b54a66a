/*
 * Supplies UnregisterRecurringPaymentAliasUseCase to Dagger by holding providers for the gateway
 * and the dispatcher provider, and resolving them only when get() is called.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import dagger.internal.Factory
import annotations.MethodMarker
import app.blik.BlikRecurringTransactionsGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class UnregisterRecurringPaymentAliasUseCaseFactory(
    private val recurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<UnregisterRecurringPaymentAliasUseCase> {

    /**
     * Builds a new use case per call from whatever the two providers return at that moment. It
     * delegates to createUseCase, so both construction paths build the use case the same way.
     */
    override fun get() = createUseCase(
        recurringPaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            recurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = UnregisterRecurringPaymentAliasUseCaseFactory(recurringPaymentsRepository, dispatcherProvider)

        // This method is not @JvmStatic, so Java callers reach it through Companion.
        @MethodMarker
        fun createUseCase(
            recurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider
        ) = UnregisterRecurringPaymentAliasUseCase(recurringPaymentsRepository, dispatcherProvider)
    }
}
