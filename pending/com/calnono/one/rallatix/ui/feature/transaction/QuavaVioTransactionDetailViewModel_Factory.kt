/*
 * Builds QuavaVioTransactionDetailViewModel from five dependency providers. The constructor only
 * stores the providers. Each call to get calls get on every provider and passes the results, in
 * constructor order, to newInstance, which calls the view model constructor. Nothing is cached
 * here, so each get constructs a new view model. The static create wraps providers in a factory,
 * and newInstance can be called directly with values that are already resolved.
 */
package com.calnono.one.rallatix.ui.feature.transaction

import javax.inject.Provider
import app.navigation.options3.NavigationOptionsSource
import dagger.internal.Factory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.rallatix.domain.usecase.GetQuavaVioTransactionDetailPdfUseCase
import com.calnono.one.rallatix.ui.feature.decorator.QuavaVioDecorator

/**
 * Holds Provider wrappers rather than values, so no dependency is resolved until get runs.
 */
internal class QuavaVioTransactionDetailViewModel_Factory(
    private val quavaVioDecorator: Provider<QuavaVioDecorator>,
    private val getQuavaVioTransactionDetailPdfUseCase: Provider<GetQuavaVioTransactionDetailPdfUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val rallaTixNavigationProvider: Provider<NavigationOptionsSource>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
) : Factory<QuavaVioTransactionDetailViewModel> {
    /**
     * Providers are read at call time, so a later get can see different dependency instances if a
     * provider returns new ones.
     */
    override fun `get`(): QuavaVioTransactionDetailViewModel =
            newInstance(quavaVioDecorator.`get`(),
            getQuavaVioTransactionDetailPdfUseCase.`get`(),
            safeFlowUseCaseDelegate.`get`(),
            rallaTixNavigationProvider.`get`(),
            loadingViewModelManager.`get`())

    companion object {
        // JvmStatic makes create and newInstance callable from Java as static methods on the
        // factory class.
        @JvmStatic
        fun create(
            quavaVioDecorator: Provider<QuavaVioDecorator>,
            getQuavaVioTransactionDetailPdfUseCase: Provider<GetQuavaVioTransactionDetailPdfUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            rallaTixNavigationProvider: Provider<NavigationOptionsSource>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
        ): QuavaVioTransactionDetailViewModel_Factory =
            QuavaVioTransactionDetailViewModel_Factory(quavaVioDecorator,
                getQuavaVioTransactionDetailPdfUseCase,
                safeFlowUseCaseDelegate,
                rallaTixNavigationProvider,
                loadingViewModelManager)

        // All view model construction goes through this method, so get and outside callers build
        // it with the same argument order.
        @JvmStatic
        fun newInstance(
            quavaVioDecorator: QuavaVioDecorator,
            getQuavaVioTransactionDetailPdfUseCase: GetQuavaVioTransactionDetailPdfUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            rallaTixNavigationProvider: NavigationOptionsSource,
            loadingViewModelManager: LoadingViewModelManager,
        ): QuavaVioTransactionDetailViewModel =
            QuavaVioTransactionDetailViewModel(quavaVioDecorator,
                getQuavaVioTransactionDetailPdfUseCase,
                safeFlowUseCaseDelegate,
                rallaTixNavigationProvider,
                loadingViewModelManager)
    }
}
