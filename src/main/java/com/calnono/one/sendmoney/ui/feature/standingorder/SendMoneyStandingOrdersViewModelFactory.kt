/*
 * Builds SendMoneyStandingOrdersViewModel instances from three providers and implements the dagger
 * Factory contract. get pulls one value from each provider and hands them to newViewModel.
 * newViewModel calls the view model constructor in a fixed order: selected-order use case, loading
 * manager, standing-orders use case. newInstance only wraps the providers in a new factory.
 */
package com.calnono.one.sendmoney.ui.feature.standingorder

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedStandingOrderUseCase
import com.calnono.one.sendmoney.domain.usecase.standingorder.SendMoneyStandingOrdersUseCase
import dagger.internal.Factory as InstanceFactory
import javax.inject.Provider as InstanceProvider

class SendMoneyStandingOrdersViewModelFactory(
    private val setSelectedStandingOrderUseCaseProvider: InstanceProvider<SetSelectedStandingOrderUseCase>,
    private val loadingViewModelManagerProvider: InstanceProvider<LoadingViewModelManager>,
    private val sendMoneyStandingOrdersUseCaseProvider: InstanceProvider<SendMoneyStandingOrdersUseCase>,
) : InstanceFactory<SendMoneyStandingOrdersViewModel> {

    /**
     * Each call reads the providers again and returns a newly constructed view model, so callers
     * that need one shared instance must keep it themselves.
     */
    override fun get(): SendMoneyStandingOrdersViewModel {
        return newViewModel(
            setSelectedStandingOrderUseCaseProvider.get(),
            loadingViewModelManagerProvider.get(),
            sendMoneyStandingOrdersUseCaseProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun newInstance(
            setSelectedStandingOrderUseCaseProvider: InstanceProvider<SetSelectedStandingOrderUseCase>,
            loadingViewModelManagerProvider: InstanceProvider<LoadingViewModelManager>,
            sendMoneyStandingOrdersUseCaseProvider: InstanceProvider<SendMoneyStandingOrdersUseCase>,
        ): SendMoneyStandingOrdersViewModelFactory {
            return SendMoneyStandingOrdersViewModelFactory(
                setSelectedStandingOrderUseCaseProvider,
                loadingViewModelManagerProvider,
                sendMoneyStandingOrdersUseCaseProvider,
            )
        }

        /**
         * Used by get, and callable directly when the dependencies are already resolved; swapping
         * argument positions here would mismatch the constructor parameters.
         */
        @JvmStatic
        fun newViewModel(
            setSelectedStandingOrderUseCase: SetSelectedStandingOrderUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sendMoneyStandingOrdersUseCase: SendMoneyStandingOrdersUseCase,
        ): SendMoneyStandingOrdersViewModel {
            return SendMoneyStandingOrdersViewModel(
                setSelectedStandingOrderUseCase,
                loadingViewModelManager,
                sendMoneyStandingOrdersUseCase,
            )
        }
    }
}
