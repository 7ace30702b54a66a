/*
 * Builds TorlaDexBudgetViewModel from five providers: two budget use cases, a loading manager, a
 * store and a flow delegate. create only wraps the providers and resolves none of them. get
 * resolves all five each time it is called and hands the results to newInstance, which calls the
 * constructor directly.
 */
package com.calnono.one.torladex.ui.feature.budget

import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.GetTorlaDexBudgetUseCase
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexBudgetUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.store.Store

/**
 * A factory for [TorlaDexBudgetViewModel].
 */
public class TorlaDexBudgetViewModel_Factory(
    private val updateUseCaseProvider: Provider<UpdateTorlaDexBudgetUseCase>,
    private val getUseCaseProvider: Provider<GetTorlaDexBudgetUseCase>,
    private val loadingManagerProvider: Provider<LoadingViewModelManager>,
    private val sharedDataProvider: Provider<Store>,
    private val safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
) : Factory<TorlaDexBudgetViewModel> {
    /**
     * Each call asks every provider anew, in constructor order. Whether a provider returns a
     * shared or a new object depends on that provider, so repeated calls may yield view models
     * with different dependencies.
     */
    override fun `get`(): TorlaDexBudgetViewModel = newInstance(
        updateUseCaseProvider.`get`(),
        getUseCaseProvider.`get`(),
        loadingManagerProvider.`get`(),
        sharedDataProvider.`get`(),
        safeFlowDelegateProvider.`get`()
    )

    /**
     * create and newInstance let callers build the factory, or a view model, without a provider
     * graph.
     */
    public companion object ViewModelFactoryHelper {
        @JvmStatic
        public fun create(
            updateUseCaseProvider: Provider<UpdateTorlaDexBudgetUseCase>,
            getUseCaseProvider: Provider<GetTorlaDexBudgetUseCase>,
            loadingManagerProvider: Provider<LoadingViewModelManager>,
            sharedDataProvider: Provider<Store>,
            safeFlowDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
        ): TorlaDexBudgetViewModel_Factory =
                TorlaDexBudgetViewModel_Factory(updateUseCaseProvider,
                getUseCaseProvider, loadingManagerProvider, sharedDataProvider, safeFlowDelegateProvider)

        // Arguments are passed by position, so their order here must match the
        // TorlaDexBudgetViewModel constructor exactly.
        @JvmStatic
        public fun newInstance(
            updateTorlaDexBudgetUseCase: UpdateTorlaDexBudgetUseCase,
            getTorlaDexBudgetUseCase: GetTorlaDexBudgetUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): TorlaDexBudgetViewModel =
                TorlaDexBudgetViewModel(updateTorlaDexBudgetUseCase,
                getTorlaDexBudgetUseCase, loadingViewModelManager, sharedDataInterface,
                safeFlowUseCaseDelegate)
    }
}
