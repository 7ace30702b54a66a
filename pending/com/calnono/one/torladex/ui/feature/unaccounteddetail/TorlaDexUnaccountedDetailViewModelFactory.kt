/*
 * Builds TorlaDexUnaccountedDetailViewModel instances for Dagger from five dependency providers.
 * The factory holds the providers, and each get() call takes one value from every provider and
 * hands them to newInstance, which calls the view model constructor. create only wraps the same
 * providers in a new factory.
 */
package com.calnono.one.torladex.ui.feature.unaccounteddetail

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionsDateUseCase
import com.calnono.one.presentation.event.CoreEventBus
import app.store.Store as SharedDataInterface

/**
 * Holds providers instead of resolved objects, so dependencies are fetched only when a view model
 * is requested, not when the factory is built.
 */
class TorlaDexUnaccountedDetailViewModelFactory(
    private val updateTorlaDexTransactionsDateUseCase: a_2<UpdateTorlaDexTransactionsDateUseCase>,
    private val loadingViewModelManager: a_2<LoadingViewModelManager>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val sharedDataInterface: a_2<SharedDataInterface>,
    private val coreEventBus: a_2<CoreEventBus>
) : e_2<TorlaDexUnaccountedDetailViewModel> {

    /**
     * Makes a new view model on each call; arguments are positional and must keep the same order
     * as newInstance's parameters.
     */
    override fun get(): TorlaDexUnaccountedDetailViewModel = newInstance(
        updateTorlaDexTransactionsDateUseCase.get(),
        loadingViewModelManager.get(),
        safeFlowUseCaseDelegate.get(),
        sharedDataInterface.get(),
        coreEventBus.get()
    )

    companion object {

        @JvmStatic
        fun create(
            updateTorlaDexTransactionsDateUseCase: a_2<UpdateTorlaDexTransactionsDateUseCase>,
            loadingViewModelManager: a_2<LoadingViewModelManager>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            sharedDataInterface: a_2<SharedDataInterface>,
            coreEventBus: a_2<CoreEventBus>
        ) = TorlaDexUnaccountedDetailViewModelFactory(
            updateTorlaDexTransactionsDateUseCase,
            loadingViewModelManager,
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            coreEventBus
        )

        // Builds the view model from already resolved dependencies, without any provider, in the
        // constructor's parameter order.
        @JvmStatic
        fun newInstance(
            updateTorlaDexTransactionsDateUseCase: UpdateTorlaDexTransactionsDateUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            sharedDataInterface: SharedDataInterface,
            coreEventBus: CoreEventBus
        ) = TorlaDexUnaccountedDetailViewModel(
            updateTorlaDexTransactionsDateUseCase,
            loadingViewModelManager,
            safeFlowUseCaseDelegate,
            sharedDataInterface,
            coreEventBus
        )
    }
}
