/*
 * Builds PackageMoveTransactionsViewModel instances for Dagger from one Provider per dependency.
 * get() asks each provider for a value at call time and hands the three results to newInstance, so
 * every call builds a new view model. Whether the dependencies themselves are shared is up to the
 * providers. create only wraps the providers in a factory, and newInstance is the one place that
 * calls the view model constructor.
 */
package com.calnono.one.pl.transfer.packages.ui.transactions.move

import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.transfer.packages.domain.usecase.GetSelraRioListUseCase
import com.calnono.one.pl.transfer.packages.domain.usecase.MoveTransactionsUseCase
import dagger.internal.Factory
import javax.inject.Provider

class PackageMoveTransactionsViewModelFactory(
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val getSelraRioListUseCaseProvider: Provider<GetSelraRioListUseCase>,
    private val moveTransactionsUseCaseProvider: Provider<MoveTransactionsUseCase>
) : Factory<PackageMoveTransactionsViewModel> {

    override fun get(): PackageMoveTransactionsViewModel {
        // The providers are read in constructor order: delegate, list use case, then move use
        // case. If a provider throws here, the build stops and no view model is returned.
        return newInstance(
            safeFlowUseCaseDelegateProvider.get(),
            getSelraRioListUseCaseProvider.get(),
            moveTransactionsUseCaseProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            getSelraRioListUseCaseProvider: Provider<GetSelraRioListUseCase>,
            moveTransactionsUseCaseProvider: Provider<MoveTransactionsUseCase>
        ):PackageMoveTransactionsViewModelFactory {
            // Named arguments keep each provider bound to its matching field even if the parameter
            // order changes.
            return PackageMoveTransactionsViewModelFactory(
                safeFlowUseCaseDelegateProvider = safeFlowUseCaseDelegateProvider,
                getSelraRioListUseCaseProvider = getSelraRioListUseCaseProvider,
                moveTransactionsUseCaseProvider = moveTransactionsUseCaseProvider
            )
        }
        @JvmStatic
        fun newInstance(
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            getSelraRioListUseCase: GetSelraRioListUseCase,
            moveTransactionsUseCase: MoveTransactionsUseCase
        ):PackageMoveTransactionsViewModel {
            return PackageMoveTransactionsViewModel(
                safeFlowUseCaseDelegate = safeFlowUseCaseDelegate,
                getSelraRioListUseCase = getSelraRioListUseCase,
                moveTransactionsUseCase = moveTransactionsUseCase
            )
        }
    }
}
