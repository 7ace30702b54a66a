/*
 * Builds PackageTransactionsEditListViewModel instances for dependency injection. The factory
 * holds five Providers, and each get() call resolves every provider and passes the results, in
 * constructor order, to newViewModel. The companion's create wraps a set of providers in a new
 * factory. newViewModel takes dependencies that are already resolved, so the view model can be
 * built with or without Providers.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.edit

import dagger.internal.Factory
import javax.inject.Provider
import annotations.MethodMarker
import app.transaction.mapping.PackageTransactionsMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.DeletePackageTransactionUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetPackageTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.TransactionsListFilter

/**
 * Holds Providers rather than instances, so nothing is resolved when the factory is built;
 * resolution waits until get() is called.
 */
class PackageTransactionsEditListViewModelFactory(
    private val packageTransactionsEditMapper: Provider<PackageTransactionsMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val deletePackageTransactionUseCase: Provider<DeletePackageTransactionUseCase>,
    private val getPackageTransactionsUseCase: Provider<GetPackageTransactionsUseCase>,
    private val filterTransactionsUseCase: Provider<TransactionsListFilter>
) : Factory<PackageTransactionsEditListViewModel> {

    /**
     * Each call resolves all five providers and constructs a new view model. The argument order
     * must match newViewModel's parameter list, which in turn matches the view model constructor.
     */
    override fun get(): PackageTransactionsEditListViewModel =
        newViewModel(
            packageTransactionsEditMapper.get(),
            safeFlowUseCaseDelegate.get(),
            deletePackageTransactionUseCase.get(),
            getPackageTransactionsUseCase.get(),
            filterTransactionsUseCase.get()
        )

    companion object {
        // @JvmStatic exposes create as a static method on the class for Java callers; it only
        // stores the providers and calls none of them.
        @MethodMarker
        @JvmStatic
        fun create(
            packageTransactionsEditMapper: Provider<PackageTransactionsMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            deletePackageTransactionUseCase: Provider<DeletePackageTransactionUseCase>,
            getPackageTransactionsUseCase: Provider<GetPackageTransactionsUseCase>,
            filterTransactionsUseCase: Provider<TransactionsListFilter>
        ): PackageTransactionsEditListViewModelFactory {
            return PackageTransactionsEditListViewModelFactory(
                packageTransactionsEditMapper,
                safeFlowUseCaseDelegate,
                deletePackageTransactionUseCase,
                getPackageTransactionsUseCase,
                filterTransactionsUseCase
            )
        }

        // Without @JvmStatic, Java callers reach this through the Companion instance. It passes
        // resolved dependencies straight to the constructor, so it needs no Provider at all.
        @MethodMarker
        fun newViewModel(
            packageTransactionsEditMapper: PackageTransactionsMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            deletePackageTransactionUseCase: DeletePackageTransactionUseCase,
            getPackageTransactionsUseCase: GetPackageTransactionsUseCase,
            filterTransactionsUseCase: TransactionsListFilter
        ): PackageTransactionsEditListViewModel {
            return PackageTransactionsEditListViewModel(
                packageTransactionsEditMapper,
                safeFlowUseCaseDelegate,
                deletePackageTransactionUseCase,
                getPackageTransactionsUseCase,
                filterTransactionsUseCase
            )
        }
    }
}
