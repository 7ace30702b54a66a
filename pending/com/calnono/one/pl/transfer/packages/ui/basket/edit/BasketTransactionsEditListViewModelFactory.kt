/*
 * Supplies BasketTransactionsEditListViewModel instances to Dagger from five providers: a mapper,
 * the safe-flow delegate, and use cases for deleting, filtering and fetching basket transactions.
 * create stores the providers unresolved, and get resolves all five on every call and passes them
 * to newInstance. newInstance then calls the view model constructor with named arguments. No
 * instance is cached, so repeated get calls produce separate view models.
 */
package com.calnono.one.pl.transfer.packages.ui.basket.edit

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetBasketTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter
import dagger.internal.Factory
import app.transaction.mapping.BasketTransactionsMapper
import javax.inject.Provider

/**
 * Each field is a Provider rather than a value, so nothing is obtained until get runs.
 */
class BasketTransactionsEditListViewModelFactory(
    private val basketTransactionsEditMapper: Provider<BasketTransactionsMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val deletePackageTransactionUseCase: Provider<DeletePackageTransactionUseCase>,
    private val filterTransactionsUseCase: Provider<TransactionsListFilter>,
    private val getBasketTransactionsUseCase: Provider<GetBasketTransactionsUseCase>
) : Factory<BasketTransactionsEditListViewModel> {

    /**
     * Resolution follows declaration order: the mapper first, then the delegate, then the delete,
     * filter and fetch dependencies.
     */
    override fun get(): BasketTransactionsEditListViewModel = newInstance(
        basketTransactionsEditMapper = basketTransactionsEditMapper.get(),
        safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get(),
        deletePackageTransactionUseCase = deletePackageTransactionUseCase.get(),
        filterTransactionsUseCase = filterTransactionsUseCase.get(),
        getBasketTransactionsUseCase = getBasketTransactionsUseCase.get()
    )

    companion object {
        // Arguments are forwarded by position, so this call must change if the constructor's
        // parameter order changes. The compiler rejects a mismatch only because all five provider
        // types here are distinct.
        @JvmStatic
        fun create(
            basketTransactionsEditMapper: Provider<BasketTransactionsMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            deletePackageTransactionUseCase: Provider<DeletePackageTransactionUseCase>,
            filterTransactionsUseCase: Provider<TransactionsListFilter>,
            getBasketTransactionsUseCase: Provider<GetBasketTransactionsUseCase>
        ): BasketTransactionsEditListViewModelFactory = BasketTransactionsEditListViewModelFactory(
            basketTransactionsEditMapper,
            safeFlowUseCaseDelegate,
            deletePackageTransactionUseCase,
            filterTransactionsUseCase,
            getBasketTransactionsUseCase
        )

        // Takes already resolved dependencies and builds one view model per call.
        @JvmStatic
        fun newInstance(
            basketTransactionsEditMapper: BasketTransactionsMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
            filterTransactionsUseCase: TransactionsListFilter,
            getBasketTransactionsUseCase: GetBasketTransactionsUseCase
        ) = BasketTransactionsEditListViewModel(
            basketTransactionsEditMapper = basketTransactionsEditMapper,
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
            deletePackageTransactionUseCase = deletePackageTransactionUseCase,
            filterTransactionsUseCase = filterTransactionsUseCase,
            getBasketTransactionsUseCase = getBasketTransactionsUseCase
        )
    }
}
