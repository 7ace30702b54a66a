/*
 * Builds PackageTransactionsDetailsViewModel instances from four Providers, acting as a Dagger
 * Factory. get() resolves each provider at call time and forwards the four values, in constructor
 * order, to newInstance, which calls the view model constructor. create only wraps the providers
 * in a new factory and resolves nothing.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.details

import annotations.MethodMarker
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetPackageTransactionsUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.GetTransactionFeeUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.transaction.mapping.TransactionListMapper2

class PackageTransactionsDetailsViewModel_Factory(
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val getPackageTransactionsUseCase: Provider<GetPackageTransactionsUseCase>,
    private val getTransactionFeeUseCase: Provider<GetTransactionFeeUseCase>,
    private val packageTransactionsDetailsMapper: Provider<TransactionListMapper2>,
) : Factory<PackageTransactionsDetailsViewModel> {

    /**
     * Every call builds a new view model, and each dependency it receives is new or shared
     * according to that provider's own binding.
     */
    override fun get(): PackageTransactionsDetailsViewModel = newInstance(
        safeFlowUseCaseDelegate.get(),
        getPackageTransactionsUseCase.get(),
        getTransactionFeeUseCase.get(),
        packageTransactionsDetailsMapper.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker fun create(
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            getPackageTransactionsUseCase: Provider<GetPackageTransactionsUseCase>,
            getTransactionFeeUseCase: Provider<GetTransactionFeeUseCase>,
            packageTransactionsDetailsMapper: Provider<TransactionListMapper2>,
        ) = PackageTransactionsDetailsViewModel_Factory(
            safeFlowUseCaseDelegate,
            getPackageTransactionsUseCase,
            getTransactionFeeUseCase,
            packageTransactionsDetailsMapper,
        )

        // Takes already resolved values, so a caller that has the dependencies in hand can build
        // the view model without any Provider. The argument order must match the constructor's.
        @JvmStatic
        @MethodMarker fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getPackageTransactionsUseCase: GetPackageTransactionsUseCase,
            getTransactionFeeUseCase: GetTransactionFeeUseCase,
            packageTransactionsDetailsMapper: TransactionListMapper2,
        ) = PackageTransactionsDetailsViewModel(
            safeFlowUseCaseDelegate,
            getPackageTransactionsUseCase,
            getTransactionFeeUseCase,
            packageTransactionsDetailsMapper,
        )
    }
}
