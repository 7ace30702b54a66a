/*
 * Builds BasketTransactionsMoveViewModel instances through Dagger's Factory interface. The
 * constructor keeps three javax.inject Providers. get() pulls one value from each, in the order
 * delegate, list use case, move use case, and hands them to newInstance, which passes them to the
 * view model constructor in that same order. create only wraps the given providers in a new
 * factory.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.move

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.MoveTransactionsUseCase
import dagger.internal.Factory
import javax.inject.Provider

public class BasketTransactionsMoveViewModelFactory(safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, getSelraRioListUseCaseProvider: Provider<GetSelraRioListUseCase>, moveTransactionsUseCaseProvider: Provider<MoveTransactionsUseCase>) : Factory<BasketTransactionsMoveViewModel> {
    private final val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate> = safeFlowUseCaseDelegateProvider
    private final val getSelraRioListUseCaseProvider: Provider<GetSelraRioListUseCase> = getSelraRioListUseCaseProvider
    private final val moveTransactionsUseCaseProvider: Provider<MoveTransactionsUseCase> = moveTransactionsUseCaseProvider

    /**
     * Each call asks every provider again and builds a new view model, so whether the use cases
     * are shared between view models depends on how the providers scope them.
     */
    public override fun get(): BasketTransactionsMoveViewModel = newInstance(safeFlowUseCaseDelegateProvider.get(), getSelraRioListUseCaseProvider.get(), moveTransactionsUseCaseProvider.get())

    public companion object {
        // Builds the view model directly when the three dependencies are already at hand; the
        // argument order must match the view model constructor.
        @JvmStatic
        @MethodMarker
        public final fun newInstance(safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate, getSelraRioListUseCase: GetSelraRioListUseCase, moveTransactionsUseCase: MoveTransactionsUseCase): BasketTransactionsMoveViewModel = BasketTransactionsMoveViewModel(safeFlowUseCaseDelegate, getSelraRioListUseCase, moveTransactionsUseCase)

        // Only constructs the factory; none of the providers is called until get() runs.
        @JvmStatic
        @MethodMarker
        public final fun create(safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>, getSelraRioListUseCaseProvider: Provider<GetSelraRioListUseCase>, moveTransactionsUseCaseProvider: Provider<MoveTransactionsUseCase>): BasketTransactionsMoveViewModelFactory = BasketTransactionsMoveViewModelFactory(safeFlowUseCaseDelegateProvider, getSelraRioListUseCaseProvider, moveTransactionsUseCaseProvider)
    }
}
