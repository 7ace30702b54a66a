/*
 * Builds TransferNoSepaAutoFxViewModel instances from six Providers. create wraps the providers in
 * a factory. Each call to get resolves every provider and passes the results, in order, to
 * newViewModel, which calls the view model constructor. Because get resolves the providers on
 * every call, whether two view models share a dependency depends on each provider's own behaviour,
 * not on this factory. newViewModel can also be called with dependencies that are already
 * resolved, skipping the providers.
 */
package com.calnono.one.sendmoneyone.ui.feature.operative.transfer.view.autofx

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.store.Store
import app.transfer.steps.TransferRequestFactory
import ui.state.ResponseCallback
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.transfer.PreConfirmNoSepaAutoFxUseCase

/**
 * Holds providers rather than instances, so no dependency is resolved until get is called.
 */
class TransferNoSepaAutoFxViewModelFactory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: Provider<Store>,
    private val preConfirmNoSepaTransferUseCase: Provider<PreConfirmNoSepaAutoFxUseCase>,
    private val transferResponseManager: Provider<ResponseCallback>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val transferRequestProvider: Provider<TransferRequestFactory>
) : Factory<TransferNoSepaAutoFxViewModel> {

    /**
     * Arguments are positional. Their order must match newViewModel's parameters, and swapping two
     * that share a type would still compile.
     */
    override fun get(): TransferNoSepaAutoFxViewModel {
        return newViewModel(
            safeFlowUseCaseDelegate.get(),
            sharedDataInterface.get(),
            preConfirmNoSepaTransferUseCase.get(),
            transferResponseManager.get(),
            loadingViewModelManager.get(),
            transferRequestProvider.get()
        )
    }

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            sharedDataInterface: Provider<Store>,
            preConfirmNoSepaTransferUseCase: Provider<PreConfirmNoSepaAutoFxUseCase>,
            transferResponseManager: Provider<ResponseCallback>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            transferRequestProvider: Provider<TransferRequestFactory>
        ): TransferNoSepaAutoFxViewModelFactory {
            return TransferNoSepaAutoFxViewModelFactory(
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                preConfirmNoSepaTransferUseCase,
                transferResponseManager,
                loadingViewModelManager,
                transferRequestProvider
            )
        }

        @MethodMarker
        fun newViewModel(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: Store,
            preConfirmNoSepaTransferUseCase: PreConfirmNoSepaAutoFxUseCase,
            transferResponseManager: ResponseCallback,
            loadingViewModelManager: LoadingViewModelManager,
            transferRequestProvider: TransferRequestFactory,
        ): TransferNoSepaAutoFxViewModel {
            // Passes the arguments to the constructor in the same order. Reordering either list
            // changes which dependency lands where.
            return TransferNoSepaAutoFxViewModel(
                safeFlowUseCaseDelegate,
                sharedDataInterface,
                preConfirmNoSepaTransferUseCase,
                transferResponseManager,
                loadingViewModelManager,
                transferRequestProvider
            )
        }
    }
}
