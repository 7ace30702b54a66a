/*
 * Builds SendMoneyRegularTransferSheetViewModel from two dependencies. The create method stores
 * their providers, and get() resolves both providers and passes the values to provideInstance,
 * which calls the constructor. A new view model is built on every get(), and because the view
 * model's init block runs at construction, each one starts its own navigation collection.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.standingorder.StandingOrdersNavigationUseCase

class SendMoneyRegularTransferSheetViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
    private val standingOrdersNavigationUseCaseProvider: javax.inject.Provider<StandingOrdersNavigationUseCase>,
) : e_2<SendMoneyRegularTransferSheetViewModel> {
    /**
     * The safe-flow delegate is resolved before the navigation use case, matching the constructor
     * order.
     */
    override fun get(): SendMoneyRegularTransferSheetViewModel {
        return provideInstance(
            safeFlowUseCaseDelegateProvider.get(),
            standingOrdersNavigationUseCaseProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers. Neither provider is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: javax.inject.Provider<SafeFlowUseCaseDelegate>,
            standingOrdersNavigationUseCaseProvider: javax.inject.Provider<StandingOrdersNavigationUseCase>,
        ): SendMoneyRegularTransferSheetViewModelFactory {
            return SendMoneyRegularTransferSheetViewModelFactory(
                safeFlowUseCaseDelegateProvider, standingOrdersNavigationUseCaseProvider
            )
        }

        /**
         * Takes values that are already resolved, so callers can build the view model without any
         * providers.
         */
        @JvmStatic
        fun provideInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            standingOrdersNavigationUseCase: StandingOrdersNavigationUseCase
        ): SendMoneyRegularTransferSheetViewModel {
            return SendMoneyRegularTransferSheetViewModel(safeFlowUseCaseDelegate, standingOrdersNavigationUseCase)
        }
    }
}
