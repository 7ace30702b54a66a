/*
 * Builds TransferOneSepaConfirmationViewModel instances for Dagger. The class keeps one Provider
 * per dependency, and each get() resolves all of them and passes the results to newInstance.
 * newInstance then calls the view model constructor with the same arguments in the same order.
 * create wraps eight providers into a factory. Because providers are resolved on every get() call,
 * whether dependencies are shared between view models depends on how each provider is scoped.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.confirmation.sepa

import dagger.internal.Factory
import javax.inject.Provider
import app.sendmoney.mapping.OperativeTransferInfoProvider
import app.store.Store
import app.transfer.steps.TransferRequestFactory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ConfirmTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.ExecuteTransferUseCase
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.GetCMCOfferUseCase

/**
 * Each dependency is held as a Provider, so nothing is resolved when the factory is built, only
 * when get() runs.
 */
class TransferOneSepaConfirmationViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val transferRequestProvider: Provider<TransferRequestFactory>,
    private val confirmTransferUseCase: Provider<ConfirmTransferUseCase>,
    private val executeTransferUseCase: Provider<ExecuteTransferUseCase>,
    private val transferSummaryDecorator: Provider<OperativeTransferInfoProvider>,
    private val getCMCOfferUseCase: Provider<GetCMCOfferUseCase>
) : Factory<TransferOneSepaConfirmationViewModel> {
    /**
     * Calls get() on all eight providers in declaration order and returns a new view model on
     * every call; this class caches nothing.
     */
    override fun get(): TransferOneSepaConfirmationViewModel =
        newInstance(
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get(),
            loadingViewModelManager.get(),
            transferRequestProvider.get(),
            confirmTransferUseCase.get(),
            executeTransferUseCase.get(),
            transferSummaryDecorator.get(),
            getCMCOfferUseCase.get()
        )

    companion object {
        // JvmStatic exposes create as a static method on the class, so Java callers need no
        // Companion reference.
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            transferRequestProvider: Provider<TransferRequestFactory>,
            confirmTransferUseCase: Provider<ConfirmTransferUseCase>,
            executeTransferUseCase: Provider<ExecuteTransferUseCase>,
            transferSummaryDecorator: Provider<OperativeTransferInfoProvider>,
            getCMCOfferUseCase: Provider<GetCMCOfferUseCase>
        ): TransferOneSepaConfirmationViewModelFactory =
            TransferOneSepaConfirmationViewModelFactory(
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                loadingViewModelManager,
                transferRequestProvider,
                confirmTransferUseCase,
                executeTransferUseCase,
                transferSummaryDecorator,
                getCMCOfferUseCase
            )

        // Takes already resolved dependencies and forwards them positionally to the view model
        // constructor; get() uses it, and it can be called directly when no providers are at hand.
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            loadingViewModelManager: LoadingViewModelManager,
            transferRequestProvider: TransferRequestFactory,
            confirmTransferUseCase: ConfirmTransferUseCase,
            executeTransferUseCase: ExecuteTransferUseCase,
            transferSummaryDecorator: OperativeTransferInfoProvider,
            getCMCOfferUseCase: GetCMCOfferUseCase
        ): TransferOneSepaConfirmationViewModel =
            TransferOneSepaConfirmationViewModel(
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                loadingViewModelManager,
                transferRequestProvider,
                confirmTransferUseCase,
                executeTransferUseCase,
                transferSummaryDecorator,
                getCMCOfferUseCase
            )
    }
}
