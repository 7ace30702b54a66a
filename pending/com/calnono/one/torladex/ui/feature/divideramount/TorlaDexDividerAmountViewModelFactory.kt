/*
 * Builds TorlaDexDividerAmountViewModel instances from four Providers. create only wraps the
 * Providers without resolving them. Each later get() asks every Provider for a value and hands the
 * four values to provideViewModel, which calls the ViewModel constructor, so each get() returns a
 * new ViewModel.
 */
package com.calnono.one.torladex.ui.feature.divideramount

import annotations.MethodMarker
import app.store.Store
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.torladex.domain.usecase.UpdateTorlaDexTransactionSplitUseCase
import javax.inject.Provider
import dagger.internal.Factory

class TorlaDexDividerAmountViewModelFactory (
    private val updateTorlaDexTransactionSplitUseCase: Provider<UpdateTorlaDexTransactionSplitUseCase>,
    private val loadingViewModelManager: Provider<LoadingViewModelManager>,
    private val sharedDataInterface: Provider<Store>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
) : Factory<TorlaDexDividerAmountViewModel> {

    /**
     * Providers are resolved here at call time, in constructor order, not when the factory is
     * made, so a Provider that throws fails this call.
     */
    override fun get(): TorlaDexDividerAmountViewModel = TorlaDexDividerAmountViewModelFactory.provideViewModel(
            updateTorlaDexTransactionSplitUseCase.get(),
            loadingViewModelManager.get(),
            sharedDataInterface.get(),
            safeFlowUseCaseDelegate.get()
        )

    companion object {

        // Takes resolved values rather than Providers, so a caller holding plain dependencies can
        // build the ViewModel without a factory instance; the values are passed positionally in
        // the constructor's order.
        @MethodMarker
        fun provideViewModel(
            updateTorlaDexTransactionSplitUseCase: UpdateTorlaDexTransactionSplitUseCase,
            loadingViewModelManager: LoadingViewModelManager,
            sharedDataInterface: Store,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ) = TorlaDexDividerAmountViewModel(
            updateTorlaDexTransactionSplitUseCase,
            loadingViewModelManager,
            sharedDataInterface,
            safeFlowUseCaseDelegate,
        )

        @JvmStatic
        @MethodMarker
        fun create(
            updateTorlaDexTransactionSplitUseCase: Provider<UpdateTorlaDexTransactionSplitUseCase>,
            loadingViewModelManager: Provider<LoadingViewModelManager>,
            sharedDataInterface: Provider<Store>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
        ) =
            TorlaDexDividerAmountViewModelFactory(
                updateTorlaDexTransactionSplitUseCase,
                loadingViewModelManager,
                sharedDataInterface,
                safeFlowUseCaseDelegate,
            )
    }
}
