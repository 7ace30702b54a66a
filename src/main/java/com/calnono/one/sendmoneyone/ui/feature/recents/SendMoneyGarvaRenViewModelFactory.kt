/*
 * Builds SendMoneyGarvaRenViewModel instances from seven injected providers. create() only wraps
 * the providers in a factory. get() resolves each provider and passes the values to newInstance,
 * which calls the view model constructor with them in a fixed positional order. Callers that
 * already hold concrete dependencies can call newInstance directly.
 */
package com.calnono.one.sendmoneyone.ui.feature.recents

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.presentation.event.CoreEventBus
import com.calnono.one.sendmoney.domain.usecase.home.GetOneGarvaRenUseCase
import com.calnono.one.sendmoney.domain.usecase.home.SetSelectedTransferUseCase
import app.sendmoney.mapping.SendMoneyViewHelper
import transferconfig.TransferFormConfig

/**
 * Holds seven dependency sources for SendMoneyGarvaRenViewModel. Here decorator carries a
 * SendMoneyViewHelper and sendMoneyConfig carries a TransferFormConfig. None of them is read until
 * get() runs.
 */
internal class SendMoneyGarvaRenViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>,
    private val getGarvaRenUseCaseProvider: a_2<GetOneGarvaRenUseCase>,
    private val setSelectedTransferUseCaseProvider: a_2<SetSelectedTransferUseCase>,
    private val decoratorProvider: a_2<SendMoneyViewHelper>,
    private val loadingViewModelManagerProvider: a_2<LoadingViewModelManager>,
    private val sendMoneyConfigProvider: a_2<TransferFormConfig>,
    private val coreEventBusProvider: a_2<CoreEventBus>
) : e_2<SendMoneyGarvaRenViewModel> {
    /**
     * Each call constructs a new view model. The providers are resolved in parameter order, so an
     * exception from any of them stops the call before construction. The named arguments here only
     * guard this call; newInstance itself forwards its values by position.
     */
    override fun get(): SendMoneyGarvaRenViewModel {
        return newInstance(
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegateProvider.get(),
            getGarvaRenUseCase = getGarvaRenUseCaseProvider.get(),
            setSelectedTransferUseCase = setSelectedTransferUseCaseProvider.get(),
            decorator = decoratorProvider.get(),
            loadingViewModelManager = loadingViewModelManagerProvider.get(),
            sendMoneyConfig = sendMoneyConfigProvider.get(),
            coreEventBus = coreEventBusProvider.get()
        )
    }

    companion object {
        /**
         * Stores the providers without calling get() on them, so building the factory creates none
         * of the dependencies.
         */
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            getGarvaRenUseCase: a_2<GetOneGarvaRenUseCase>,
            setSelectedTransferUseCase: a_2<SetSelectedTransferUseCase>,
            decorator: a_2<SendMoneyViewHelper>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            sendMoneyConfig: a_2<TransferFormConfig>,
            coreEventBus: a_2<CoreEventBus>
        ): SendMoneyGarvaRenViewModelFactory {
            return SendMoneyGarvaRenViewModelFactory(
                safeFlowUseCaseDelegate,
                getGarvaRenUseCase,
                setSelectedTransferUseCase,
                decorator,
                loadingViewModelManager,
                sendMoneyConfig,
                coreEventBus
            )
        }

        /**
         * The argument order must match the view model constructor order because the values are
         * passed by position. For example, decorator is fourth and sendMoneyConfig is sixth.
         */
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getGarvaRenUseCase: GetOneGarvaRenUseCase,
            setSelectedTransferUseCase: SetSelectedTransferUseCase,
            decorator: SendMoneyViewHelper,
            loadingViewModelManager: LoadingViewModelManager,
            sendMoneyConfig: TransferFormConfig,
            coreEventBus: CoreEventBus
        ): SendMoneyGarvaRenViewModel {
            return SendMoneyGarvaRenViewModel(
                safeFlowUseCaseDelegate,
                getGarvaRenUseCase,
                setSelectedTransferUseCase,
                decorator,
                loadingViewModelManager,
                sendMoneyConfig,
                coreEventBus
            )
        }
    }
}
