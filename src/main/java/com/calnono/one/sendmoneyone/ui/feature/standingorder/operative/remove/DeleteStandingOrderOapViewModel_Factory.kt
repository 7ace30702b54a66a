/*
 * Builds DeleteStandingOrderOapViewModel from five providers: the remove execution use case, the
 * shared store (imported under the SharedDataInterface alias), the safe flow delegate, the loading
 * manager and the localized strings. create wraps the providers in a factory, get resolves them on
 * demand, and newInstance passes the resolved values to the view model constructor in a fixed
 * order.
 */
package com.calnono.one.sendmoneyone.ui.feature.standingorder.operative.remove

import dagger.internal.Factory
import javax.inject.Provider
import app.resources5.LocalizedStrings
import app.store.Store as SharedDataInterface
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.sendmoney.domain.usecase.operative.standingorder.remove.ExecuteRemoveStandingOrderUseCaseV2

class DeleteStandingOrderOapViewModel_Factory(
    private val executeRemoveUseCaseProvider: Provider<ExecuteRemoveStandingOrderUseCaseV2>,
    private val sharedDataInterfaceProvider: Provider<SharedDataInterface>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val stringLoaderProvider: Provider<LocalizedStrings>,
) : Factory<DeleteStandingOrderOapViewModel> {
    /**
     * On every call the providers are resolved in the order of the constructor's parameters, so
     * each get yields a new view model and repeats any work the providers do.
     */
    override fun get(): DeleteStandingOrderOapViewModel = newInstance(
        executeRemoveUseCaseProvider.get(),
        sharedDataInterfaceProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
        loadingViewModelManagerProvider.get(),
        stringLoaderProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            executeRemoveUseCaseProvider: Provider<ExecuteRemoveStandingOrderUseCaseV2>,
            sharedDataInterfaceProvider: Provider<SharedDataInterface>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
            stringLoaderProvider: Provider<LocalizedStrings>,
        ): DeleteStandingOrderOapViewModel_Factory = DeleteStandingOrderOapViewModel_Factory(
            executeRemoveUseCaseProvider,
            sharedDataInterfaceProvider,
            safeFlowUseCaseDelegateProvider,
            loadingViewModelManagerProvider,
            stringLoaderProvider,
        )

        // Each argument goes to the view model constructor by position, in the order listed here,
        // so a change to the constructor's parameter order must be mirrored in this method.
        @JvmStatic
        fun newInstance(
            executeRemoveUseCase: ExecuteRemoveStandingOrderUseCaseV2,
            sharedDataInterface: SharedDataInterface,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            stringLoader: LocalizedStrings,
        ): DeleteStandingOrderOapViewModel = DeleteStandingOrderOapViewModel(
            executeRemoveUseCase,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
            loadingViewModelManager,
            stringLoader,
        )
    }
}
