/*
 * Builds the origin bottom sheet view model from javax.inject providers, calling get on each one
 * only when get() of the factory runs. get() then passes the resolved instances to newViewModel,
 * which calls the constructor. create just wraps the five providers in a factory, so building a
 * factory resolves nothing.
 */
package com.calnono.one.sendmoneyone.ui.feature.common.bottomsheet.origin

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetAccountListForTransfersUseCase
import javax.inject.Provider as DependencyProvider
import factories.DependencyFactory
import app.sendmoney.mapping.AccountTextFormatter
import app.store.Store
import app.resources5.LocalizedStrings

/**
 * Holds providers instead of instances, so resolving each dependency waits until a view model is
 * actually requested.
 */
class SendMoneySelectOriginBottomSheetViewModelFactory(
    private val sharedDataInterface: DependencyProvider<Store>,
    private val accountDecorator: DependencyProvider<AccountTextFormatter>,
    private val stringLoader: DependencyProvider<LocalizedStrings>,
    private val getAccountListForTransfersUseCase: DependencyProvider<GetAccountListForTransfersUseCase>,
    private val safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
) : DependencyFactory<SendMoneySelectOriginBottomSheetViewModel> {

    /**
     * Each call constructs a new view model; nothing is cached here.
     */
    override fun get(): SendMoneySelectOriginBottomSheetViewModel =
        newViewModel(
            sharedDataInterface = sharedDataInterface.get(),
            accountDecorator = accountDecorator.get(),
            stringLoader = stringLoader.get(),
            getAccountListForTransfersUseCase = getAccountListForTransfersUseCase.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        )

    companion object {
        // Static, so callers can build a factory without an existing instance.
        @JvmStatic
        fun create(
            sharedDataInterface: DependencyProvider<Store>,
            accountDecorator: DependencyProvider<AccountTextFormatter>,
            stringLoader: DependencyProvider<LocalizedStrings>,
            getAccountListForTransfersUseCase: DependencyProvider<GetAccountListForTransfersUseCase>,
            safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
        ): SendMoneySelectOriginBottomSheetViewModelFactory {
            return SendMoneySelectOriginBottomSheetViewModelFactory(
                sharedDataInterface,
                accountDecorator,
                stringLoader,
                getAccountListForTransfersUseCase,
                safeFlowUseCaseDelegate,
            )
        }

        // Lets callers that already hold resolved dependencies build the view model without going
        // through providers.
        @JvmStatic
        fun newViewModel(
            sharedDataInterface: Store,
            accountDecorator: AccountTextFormatter,
            stringLoader: LocalizedStrings,
            getAccountListForTransfersUseCase: GetAccountListForTransfersUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): SendMoneySelectOriginBottomSheetViewModel =
            SendMoneySelectOriginBottomSheetViewModel(
                sharedDataInterface = sharedDataInterface,
                accountDecorator = accountDecorator,
                stringLoader = stringLoader,
                getAccountListForTransfersUseCase = getAccountListForTransfersUseCase,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            )
    }
}
