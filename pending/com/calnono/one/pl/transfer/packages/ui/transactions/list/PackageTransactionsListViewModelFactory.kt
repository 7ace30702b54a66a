/*
 * Builds PackageTransactionsListViewModel instances for dagger from six providers: the transaction
 * fetch use case, a safe-flow delegate, a list mapper, the delete and cancel use cases, and a list
 * filter. The providers are held without being resolved. get() pulls one value from each and
 * passes them to newInstance, which calls the view model constructor in the same order. create()
 * wraps a set of providers in a new factory, and newInstance can be called directly when the
 * dependencies are already resolved.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.list

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import app.transaction.mapping.PackageTransactionListMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.CancelTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetPackageTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter

/**
 * Holding Provider wrappers instead of instances puts off resolution until get(). Whether each
 * call receives new or shared objects then depends on how each provider is bound.
 */
class PackageTransactionsListViewModelFactory(
    private val getPackageTransactionsUseCase: a_2<GetPackageTransactionsUseCase>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
    private val packageTransactionsListMapper: a_2<PackageTransactionListMapper>,
    private val deletePackageTransactionUseCase: a_2<DeletePackageTransactionUseCase>,
    private val cancelTransactionsUseCase: a_2<CancelTransactionsUseCase>,
    private val filterTransactionsUseCase: a_2<TransactionsListFilter>
) : e_2<PackageTransactionsListViewModel> {
    /**
     * Resolves all six providers in declaration order and builds a new view model on each call;
     * nothing is cached here.
     */
    override fun get(): PackageTransactionsListViewModel {
        return newInstance(
            getPackageTransactionsUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            packageTransactionsListMapper.get(),
            deletePackageTransactionUseCase.get(),
            cancelTransactionsUseCase.get(),
            filterTransactionsUseCase.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            getPackageTransactionsUseCase: a_2<GetPackageTransactionsUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
            packageTransactionsListMapper: a_2<PackageTransactionListMapper>,
            deletePackageTransactionUseCase: a_2<DeletePackageTransactionUseCase>,
            cancelTransactionsUseCase: a_2<CancelTransactionsUseCase>,
            filterTransactionsUseCase: a_2<TransactionsListFilter>
        ): PackageTransactionsListViewModelFactory {
            return PackageTransactionsListViewModelFactory(
                getPackageTransactionsUseCase,
                safeFlowUseCaseDelegate,
                packageTransactionsListMapper,
                deletePackageTransactionUseCase,
                cancelTransactionsUseCase,
                filterTransactionsUseCase
            )
        }

        /**
         * Forwards already-resolved dependencies by position to the
         * PackageTransactionsListViewModel constructor. This list must stay in step with the
         * constructor's parameter order.
         */
        @JvmStatic
        fun newInstance(
            getPackageTransactionsUseCase: GetPackageTransactionsUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            packageTransactionsListMapper: PackageTransactionListMapper,
            deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
            cancelTransactionsUseCase: CancelTransactionsUseCase,
            filterTransactionsUseCase: TransactionsListFilter
        ): PackageTransactionsListViewModel {
            return PackageTransactionsListViewModel(
                getPackageTransactionsUseCase,
                safeFlowUseCaseDelegate,
                packageTransactionsListMapper,
                deletePackageTransactionUseCase,
                cancelTransactionsUseCase,
                filterTransactionsUseCase
            )
        }
    }
}
