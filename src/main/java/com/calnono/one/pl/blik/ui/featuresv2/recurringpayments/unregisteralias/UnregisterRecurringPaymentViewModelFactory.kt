/*
 * Dagger factory for UnregisterRecurringPaymentViewModel that stores two providers. get() resolves
 * both providers and passes them to newInstance, which calls the view model's constructor.
 * create() just wraps the given providers in a new factory.
 */
package com.calnono.one.pl.blik.ui.featuresv2.recurringpayments.unregisteralias

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.blik.domain.usecase.recurringpayments.UnregisterRecurringPaymentAliasUseCase
import javax.inject.Provider
import dagger.internal.Factory

class UnregisterRecurringPaymentViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val unregisterAliasUseCaseProvider: Provider<UnregisterRecurringPaymentAliasUseCase>
): Factory<UnregisterRecurringPaymentViewModel> {
    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            unregisterRecurringPaymentAliasUseCase: Provider<UnregisterRecurringPaymentAliasUseCase>,
        ): UnregisterRecurringPaymentViewModelFactory =
            UnregisterRecurringPaymentViewModelFactory(
                safeFlowUseCaseDelegate,
                unregisterRecurringPaymentAliasUseCase
            )
        /**
         * Builds the view model directly when both objects are already at hand, without using
         * providers.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            unregisterRecurringPaymentAliasUseCase: UnregisterRecurringPaymentAliasUseCase,
        ): UnregisterRecurringPaymentViewModel = UnregisterRecurringPaymentViewModel(
            safeFlowUseCaseDelegate,
            unregisterRecurringPaymentAliasUseCase
        )
    }

    /**
     * Each call resolves both providers again and builds a new view model. The safe-flow delegate
     * goes first and the alias use case second, matching newInstance's positional order.
     */
    override fun get(): UnregisterRecurringPaymentViewModel =
        newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            unregisterAliasUseCaseProvider.get()
        )


}
