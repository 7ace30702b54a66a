/*
 * Builds IsBlikRecurringPaymentsOnboardingCompletedUseCase instances for Dagger. The factory holds
 * providers for the gateway and the dispatcher provider, and get() resolves both and passes them
 * to createUseCase, which calls the use case constructor.
 */
package com.calnono.one.pl.blik.domain.usecase.recurringpayments

import dagger.internal.Factory
import annotations.MethodMarker
import app.blik.BlikRecurringTransactionsGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class IsBlikRecurringPaymentsOnboardingCompletedUseCaseFactory(
    private val blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
    private val dispatcherProvider: Provider<DispatcherProvider>
) : Factory<IsBlikRecurringPaymentsOnboardingCompletedUseCase> {

    /**
     * Each call resolves both providers again and builds a fresh use case, so this factory caches
     * nothing.
     */
    override fun get() = createUseCase(
        blikRecurringPaymentsRepository.get(),
        dispatcherProvider.get()
    )

    companion object {

        // @JvmStatic lets Java code call create on the class itself. It only stores the two
        // providers and resolves neither.
        @JvmStatic
        @MethodMarker
        fun create(
            blikRecurringPaymentsRepository: Provider<BlikRecurringTransactionsGateway>,
            dispatcherProvider: Provider<DispatcherProvider>
        ) = IsBlikRecurringPaymentsOnboardingCompletedUseCaseFactory(
            blikRecurringPaymentsRepository,
            dispatcherProvider
        )

        @MethodMarker
        fun createUseCase(
            blikRecurringPaymentsRepository: BlikRecurringTransactionsGateway,
            dispatcherProvider: DispatcherProvider
        ) = IsBlikRecurringPaymentsOnboardingCompletedUseCase(
            blikRecurringPaymentsRepository,
            dispatcherProvider
        )
    }
}
