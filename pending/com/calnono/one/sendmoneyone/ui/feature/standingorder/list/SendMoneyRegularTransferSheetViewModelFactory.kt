package com.calnono.one.sendmoneyone.ui.feature.standingorder.list

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.standingorder.StandingOrdersNavigationUseCase

class SendMoneyRegularTransferSheetViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
    private val standingOrdersNavigationUseCaseProvider: L20.a_2<StandingOrdersNavigationUseCase>,
) : e_2<SendMoneyRegularTransferSheetViewModel> {
    /**
     * Each call builds a new view model from the current values of both holders. Nothing is cached
     * here.
     */
    override fun get(): SendMoneyRegularTransferSheetViewModel {
        return provideInstance(
            safeFlowUseCaseDelegateProvider.get(),
            standingOrdersNavigationUseCaseProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: L20.a_2<SafeFlowUseCaseDelegate>,
            standingOrdersNavigationUseCaseProvider: L20.a_2<StandingOrdersNavigationUseCase>,
        ): SendMoneyRegularTransferSheetViewModelFactory {
            // Only stores the holders. Neither is read until get() runs.
            return SendMoneyRegularTransferSheetViewModelFactory(
                safeFlowUseCaseDelegateProvider, standingOrdersNavigationUseCaseProvider
            )
        }

        @JvmStatic
        fun provideInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            standingOrdersNavigationUseCase: StandingOrdersNavigationUseCase
        ): SendMoneyRegularTransferSheetViewModel {
            // Arguments are positional and must follow the view model's constructor order. The two
            // types differ, so a swap fails to compile.
            return SendMoneyRegularTransferSheetViewModel(safeFlowUseCaseDelegate, standingOrdersNavigationUseCase)
        }
    }
}
