/*
 * Builds BlikRecurringPaymentsViewModel instances for Dagger. It holds one javax.inject Provider
 * per dependency and resolves them only when get() is called. The static create wraps the six
 * providers in a factory. get pulls a value from every provider and hands them to newInstance,
 * which calls the view model constructor directly. The argument order is the same in the
 * constructor, create, get and newInstance, so adding or reordering a dependency means changing
 * all four together. The providers are the only state.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.list

import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.CompleteBlikRecurringPaymentsOnboardingUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchBlikRecurringPaymentsUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.FetchBlikRecurringTransactionsToConfirmUseCase
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.IsBlikRecurringPaymentsOnboardingCompletedUseCase
import mapper2.RecurringTransactionMapper

/**
 * Every field is a Provider rather than the dependency itself, so building the factory resolves
 * nothing and each dependency is fetched only when a view model is built.
 */
class BlikRecurringPaymentsViewModelFactory(
    private val isBlikRecurringPaymentsOnboardingCompletedUseCase: Provider<IsBlikRecurringPaymentsOnboardingCompletedUseCase>,
    private val completeBlikRecurringPaymentsOnboardingUseCase: Provider<CompleteBlikRecurringPaymentsOnboardingUseCase>,
    private val fetchBlikRecurringTransactionsToConfirmUseCase: Provider<FetchBlikRecurringTransactionsToConfirmUseCase>,
    private val fetchBlikRecurringPaymentsUseCase: Provider<FetchBlikRecurringPaymentsUseCase>,
    private val blikRecurringPaymentsItemMapper: Provider<RecurringTransactionMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<BlikRecurringPaymentsViewModel> {

    /**
     * Each call builds a new view model. Whether two view models share a use case or the mapper
     * depends on how each provider is scoped, not on this class.
     */
    override fun get(): BlikRecurringPaymentsViewModel {
        return newInstance(
            isBlikRecurringPaymentsOnboardingCompletedUseCase.get(),
            completeBlikRecurringPaymentsOnboardingUseCase.get(),
            fetchBlikRecurringTransactionsToConfirmUseCase.get(),
            fetchBlikRecurringPaymentsUseCase.get(),
            blikRecurringPaymentsItemMapper.get(),
            safeFlowUseCaseDelegate.get(),
        )
    }

    companion object {
        @JvmStatic
        fun create(
            isBlikRecurringPaymentsOnboardingCompletedUseCase: Provider<IsBlikRecurringPaymentsOnboardingCompletedUseCase>,
            completeBlikRecurringPaymentsOnboardingUseCase: Provider<CompleteBlikRecurringPaymentsOnboardingUseCase>,
            fetchBlikRecurringTransactionsToConfirmUseCase: Provider<FetchBlikRecurringTransactionsToConfirmUseCase>,
            fetchBlikRecurringPaymentsUseCase: Provider<FetchBlikRecurringPaymentsUseCase>,
            blikRecurringPaymentsItemMapper: Provider<RecurringTransactionMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ): BlikRecurringPaymentsViewModelFactory {
            // Only stores the providers, in constructor order, and does no work. Any failure to
            // supply a dependency therefore shows up on the first get, not here.
            return BlikRecurringPaymentsViewModelFactory(
                isBlikRecurringPaymentsOnboardingCompletedUseCase,
                completeBlikRecurringPaymentsOnboardingUseCase,
                fetchBlikRecurringTransactionsToConfirmUseCase,
                fetchBlikRecurringPaymentsUseCase,
                blikRecurringPaymentsItemMapper,
                safeFlowUseCaseDelegate,
            )
        }

        /**
         * Takes dependencies that are already resolved, so code without providers, such as a test,
         * can build the view model. Arguments are passed by position, so two swapped parameters of
         * the same type would not be caught by the compiler.
         */
        @JvmStatic
        fun newInstance(
            isBlikRecurringPaymentsOnboardingCompletedUseCase: IsBlikRecurringPaymentsOnboardingCompletedUseCase,
            completeBlikRecurringPaymentsOnboardingUseCase: CompleteBlikRecurringPaymentsOnboardingUseCase,
            fetchBlikRecurringTransactionsToConfirmUseCase: FetchBlikRecurringTransactionsToConfirmUseCase,
            fetchBlikRecurringPaymentsUseCase: FetchBlikRecurringPaymentsUseCase,
            blikRecurringPaymentsItemMapper: RecurringTransactionMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): BlikRecurringPaymentsViewModel {
            return BlikRecurringPaymentsViewModel(
                isBlikRecurringPaymentsOnboardingCompletedUseCase,
                completeBlikRecurringPaymentsOnboardingUseCase,
                fetchBlikRecurringTransactionsToConfirmUseCase,
                fetchBlikRecurringPaymentsUseCase,
                blikRecurringPaymentsItemMapper,
                safeFlowUseCaseDelegate,
            )
        }
    }
}
