/*
 * Builds BasketTransactionsListViewModel instances from Providers of its six dependencies. The
 * factory keeps the providers, not the values. Each get() asks every provider for a value and
 * hands them to newInstance, which passes them to the view model constructor in the same order.
 * create() only wraps providers in a new factory, so nothing is resolved until get() runs.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.list

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.CancelTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetBasketTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter
import javax.inject.Provider
import dagger.internal.Factory
import app.transaction.mapping.TransactionListMapper

/**
 * The parameter order here, in get(), in newInstance, in create and in the view model constructor
 * must stay aligned. Adding a dependency means changing all five together.
 */
class BasketTransactionsListViewModelFactory(
    private val getBasketTransactionsUseCase: Provider<GetBasketTransactionsUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val basketTransactionsListMapper: Provider<TransactionListMapper>,
    private val deletePackageTransactionUseCase: Provider<DeletePackageTransactionUseCase>,
    private val cancelTransactionsUseCase: Provider<CancelTransactionsUseCase>,
    private val filterTransactionsUseCase: Provider<TransactionsListFilter>
) : Factory<BasketTransactionsListViewModel> {
    /**
     * All six providers are resolved on every call. Whether two view models share a use case
     * depends on how each Provider is scoped, not on this factory.
     */
    override fun get(): BasketTransactionsListViewModel {
        return newInstance(
            getBasketTransactionsUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            basketTransactionsListMapper.get(),
            deletePackageTransactionUseCase.get(),
            cancelTransactionsUseCase.get(),
            filterTransactionsUseCase.get()
        )
    }

    companion object {
        /**
         * Takes ready dependencies and skips the providers entirely, so callers that already hold
         * them can build the view model directly.
         */
        @JvmStatic
        fun newInstance(
            getBasketTransactionsUseCase: GetBasketTransactionsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            basketTransactionsListMapper: TransactionListMapper,
            deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
            cancelTransactionsUseCase: CancelTransactionsUseCase,
            filterTransactionsUseCase: TransactionsListFilter
        ): BasketTransactionsListViewModel {
            return BasketTransactionsListViewModel(
                getBasketTransactionsUseCase,
                safeFlowUseCaseDelegate,
                basketTransactionsListMapper,
                deletePackageTransactionUseCase,
                cancelTransactionsUseCase,
                filterTransactionsUseCase
            )
        }

        /**
         * Same as calling the constructor. A provider that cannot supply its value fails only
         * later, when get() runs.
         */
        @JvmStatic
        fun create(
            getBasketTransactionsUseCase: Provider<GetBasketTransactionsUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            basketTransactionsListMapper: Provider<TransactionListMapper>,
            deletePackageTransactionUseCase: Provider<DeletePackageTransactionUseCase>,
            cancelTransactionsUseCase: Provider<CancelTransactionsUseCase>,
            filterTransactionsUseCase: Provider<TransactionsListFilter>
        ): BasketTransactionsListViewModelFactory {
            return BasketTransactionsListViewModelFactory(
                getBasketTransactionsUseCase,
                safeFlowUseCaseDelegate,
                basketTransactionsListMapper,
                deletePackageTransactionUseCase,
                cancelTransactionsUseCase,
                filterTransactionsUseCase
            )
        }
    }
}
