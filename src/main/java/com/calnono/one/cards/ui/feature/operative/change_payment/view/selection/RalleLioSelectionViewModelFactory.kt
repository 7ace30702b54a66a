/*
 * Builds RalleLioSelectionViewModel instances from five dependencies supplied as providers. The
 * factory only stores the providers. Each get() call asks every provider for an instance at that
 * moment and passes them to createViewModel, which calls the view model constructor. create wraps
 * the factory constructor with the same five providers, and createViewModel can also be called
 * directly with ready instances.
 */
package com.calnono.one.cards.ui.feature.operative.change_payment.view.selection

import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedCardUseCase
import com.calnono.one.cards.domain.usecase.operative.change_payment.GetSelectedPaymentMethodUseCase
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

internal class RalleLioSelectionViewModelFactory :
    Factory<RalleLioSelectionViewModel> {
    /**
     * Providers are stored instead of instances, so each dependency is resolved only when get()
     * runs. Whether a provider returns a shared object or a new one depends on the provider.
     */
    private val sharedDataInterfaceProvider: Provider<Store>
    private val getSelectedCardUseCaseProvider: Provider<GetSelectedCardUseCase>
    private val getSelectedPaymentMethodUseCaseProvider: Provider<GetSelectedPaymentMethodUseCase>
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>

    constructor(
        sharedDataInterface: Provider<Store>,
        getSelectedCardUseCase: Provider<GetSelectedCardUseCase>,
        getSelectedPaymentMethodUseCase: Provider<GetSelectedPaymentMethodUseCase>,
        loadingViewModelManager: Provider<LoadingViewModelManager>,
        safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
    ) {
        sharedDataInterfaceProvider = sharedDataInterface
        getSelectedCardUseCaseProvider = getSelectedCardUseCase
        getSelectedPaymentMethodUseCaseProvider = getSelectedPaymentMethodUseCase
        loadingViewModelManagerProvider = loadingViewModelManager
        safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegate
    }

    /**
     * Each call constructs a new view model. The providers are queried in the order written here,
     * and if one of them throws, construction stops before any view model exists.
     */
    override fun `get`(): RalleLioSelectionViewModel {
        return createViewModel(
            sharedDataInterfaceProvider.`get`(),
            getSelectedCardUseCaseProvider.`get`(),
            getSelectedPaymentMethodUseCaseProvider.`get`(),
            loadingViewModelManagerProvider.`get`(),
            safeFlowUseCaseDelegateProvider.`get`()
        )
    }

    companion object {

        @JvmStatic
        public fun create(
            sharedDataInterface: Provider<Store>,
            getSelectedCardUseCase: Provider<GetSelectedCardUseCase>,
            getSelectedPaymentMethodUseCase: Provider<GetSelectedPaymentMethodUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): RalleLioSelectionViewModelFactory =
            RalleLioSelectionViewModelFactory(
                sharedDataInterface = sharedDataInterface,
                getSelectedCardUseCase = getSelectedCardUseCase,
                getSelectedPaymentMethodUseCase = getSelectedPaymentMethodUseCase,
                loadingViewModelManager = loadingViewModelManager,
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
            )

        /**
         * The sharedDataInterface parameter is passed to the view model's store argument, and the
         * other four keep their names.
         */
        @JvmStatic
        public fun createViewModel(
            sharedDataInterface: Store,
            getSelectedCardUseCase: GetSelectedCardUseCase,
            getSelectedPaymentMethodUseCase: GetSelectedPaymentMethodUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): RalleLioSelectionViewModel = RalleLioSelectionViewModel(
            store = sharedDataInterface,
            getSelectedCardUseCase = getSelectedCardUseCase,
            getSelectedPaymentMethodUseCase = getSelectedPaymentMethodUseCase,
            loadingViewModelManager = loadingViewModelManager,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate
        )
    }
}
