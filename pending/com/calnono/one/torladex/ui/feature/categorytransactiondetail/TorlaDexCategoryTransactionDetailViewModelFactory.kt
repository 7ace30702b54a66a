/*
 * Builds TorlaDexCategoryTransactionDetailViewModel from six dependencies, each held as a
 * provider. get() asks every provider for a value in constructor order and passes the results to
 * newInstance, which calls the view model constructor. create() only wraps the same six providers
 * in a new factory. newInstance can also be called directly with ready values, which skips the
 * providers. Nothing is cached, so each get() builds a new view model and calls every provider
 * again.
 */
package com.calnono.one.torladex.ui.feature.categorytransactiondetail

import annotations.MethodMarker
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.DeleteTorlaDexCategoryTransactionsSplitUseCase
import com.calnono.one.torladex.domain.usecase.GetTorlaDexCategoryTransactionDetailOptionsUseCase
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexCategoryTransactionsDateUseCase
import dagger.internal.Factory as InstanceFactory
import app.protection.DependencyProvider2 as DependencyProvider
import app.store.Store

/**
 * Holds providers rather than values, so no dependency is resolved until get() runs.
 */
class TorlaDexCategoryTransactionDetailViewModelFactory(
    private val getCategoryTransactionDetailOptionsUseCase: DependencyProvider<GetTorlaDexCategoryTransactionDetailOptionsUseCase>,
    private val updateTorlaDexCategoryTransactionsDateUseCase: DependencyProvider<UpdateTorlaDexCategoryTransactionsDateUseCase>,
    private val loadingViewModelManager: DependencyProvider<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
    private val deleteTorlaDexCategoryTransactionsSplitUseCase: DependencyProvider<DeleteTorlaDexCategoryTransactionsSplitUseCase>,
    private val sharedDataInterface: DependencyProvider<Store>
) : InstanceFactory<TorlaDexCategoryTransactionDetailViewModel> {

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            getCategoryTransactionDetailOptionsUseCase: DependencyProvider<GetTorlaDexCategoryTransactionDetailOptionsUseCase>,
            updateTorlaDexCategoryTransactionsDateUseCase: DependencyProvider<UpdateTorlaDexCategoryTransactionsDateUseCase>,
            loadingViewModelManager: DependencyProvider<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: DependencyProvider<SafeFlowUseCaseDelegate>,
            deleteTorlaDexCategoryTransactionsSplitUseCase: DependencyProvider<DeleteTorlaDexCategoryTransactionsSplitUseCase>,
            sharedDataInterface: DependencyProvider<Store>
        ): TorlaDexCategoryTransactionDetailViewModelFactory {
            // Each parameter has a distinct provider type, so arguments passed in the wrong
            // position fail to compile.
            return TorlaDexCategoryTransactionDetailViewModelFactory(
                getCategoryTransactionDetailOptionsUseCase,
                updateTorlaDexCategoryTransactionsDateUseCase,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                deleteTorlaDexCategoryTransactionsSplitUseCase,
                sharedDataInterface
            )
        }

        @MethodMarker
        fun newInstance(
            getCategoryTransactionDetailOptionsUseCase: GetTorlaDexCategoryTransactionDetailOptionsUseCase,
            updateTorlaDexCategoryTransactionsDateUseCase: UpdateTorlaDexCategoryTransactionsDateUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            deleteTorlaDexCategoryTransactionsSplitUseCase: DeleteTorlaDexCategoryTransactionsSplitUseCase,
            sharedDataInterface: Store
        ): TorlaDexCategoryTransactionDetailViewModel {
            // No check or wrapping happens here; the view model receives exactly the instances
            // passed in.
            return TorlaDexCategoryTransactionDetailViewModel(
                getCategoryTransactionDetailOptionsUseCase,
                updateTorlaDexCategoryTransactionsDateUseCase,
                loadingViewModelManager,
                safeFlowUseCaseDelegate,
                deleteTorlaDexCategoryTransactionsSplitUseCase,
                sharedDataInterface
            )
        }
    }

    override fun get(): TorlaDexCategoryTransactionDetailViewModel {
        // The six get() calls are evaluated left to right before the view model is built. If any
        // provider throws, construction stops and no view model is returned.
        return newInstance(
            getCategoryTransactionDetailOptionsUseCase.get(),
            updateTorlaDexCategoryTransactionsDateUseCase.get(),
            loadingViewModelManager.get(),
            safeFlowUseCaseDelegate.get(),
            deleteTorlaDexCategoryTransactionsSplitUseCase.get(),
            sharedDataInterface.get()
        )
    }
}
