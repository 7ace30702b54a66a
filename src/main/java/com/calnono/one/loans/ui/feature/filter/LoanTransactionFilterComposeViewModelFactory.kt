/*
 * Builds LoanTransactionFilterComposeViewModel from six providers using Dagger's Factory contract.
 * get() resolves every provider at call time and passes the values to newInstance. create only
 * wraps the providers, and newInstance calls the constructor directly. The argument order in each
 * method must match the view model's constructor.
 */
package com.calnono.one.loans.ui.feature.filter

import javax.inject.Provider
import dagger.internal.Factory
import com.calnono.one.components.manager.loader.LoadingViewModelManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.filter.GetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import filter2.TransactionFilter

class LoanTransactionFilterComposeViewModelFactory(
    private val getSelectedLoanUseCaseProvider: Provider<GetSelectedLoanUseCase>,
    private val getBraraTecUseCaseProvider: Provider<GetBraraTecUseCase>,
    private val setBraraTecUseCaseProvider: Provider<SetBraraTecUseCase>,
    private val safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
    private val loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
    private val loansConfigProvider: Provider<TransactionFilter>
) : Factory<LoanTransactionFilterComposeViewModel> {

    /**
     * Each call pulls a value from all six providers and builds a new view model, with no caching
     * here; whether the dependencies are shared depends on each provider's scope.
     */
    override fun get(): LoanTransactionFilterComposeViewModel {
        return newInstance(
        getSelectedLoanUseCaseProvider.get(),
        getBraraTecUseCaseProvider.get(),
        setBraraTecUseCaseProvider.get(),
        safeFlowUseCaseDelegateProvider.get(),
        loadingViewModelManagerProvider.get(),
        loansConfigProvider.get()
        )
    }

    companion object {

        /**
         * Static entry for generated or Java code: it stores the providers without resolving any
         * of them, so no dependency is created until get() is called.
         */
        @JvmStatic
        fun create(
            getSelectedLoanUseCaseProvider: Provider<GetSelectedLoanUseCase>,
            getBraraTecUseCaseProvider: Provider<GetBraraTecUseCase>,
            setBraraTecUseCaseProvider: Provider<SetBraraTecUseCase>,
            safeFlowUseCaseDelegateProvider: Provider<SafeFlowUseCaseDelegate>,
            loadingViewModelManagerProvider: Provider<LoadingViewModelManager>,
            loansConfigProvider: Provider<TransactionFilter>
        ): LoanTransactionFilterComposeViewModelFactory {
            return LoanTransactionFilterComposeViewModelFactory(
                getSelectedLoanUseCaseProvider,
                getBraraTecUseCaseProvider,
                setBraraTecUseCaseProvider,
                safeFlowUseCaseDelegateProvider,
                loadingViewModelManagerProvider,
                loansConfigProvider
            )
        }

        /**
         * Builds the view model from already-resolved dependencies; the TransactionFilter goes in
         * last, as the loansConfig argument.
         */
        @JvmStatic
        fun newInstance(
            getSelectedLoanUseCase: GetSelectedLoanUseCase,
            getBraraTecUseCase: GetBraraTecUseCase,
            setBraraTecUseCase: SetBraraTecUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            loadingViewModelManager: LoadingViewModelManager,
            loansConfig: TransactionFilter
        ) = LoanTransactionFilterComposeViewModel(
            getSelectedLoanUseCase,
            getBraraTecUseCase,
            setBraraTecUseCase,
            safeFlowUseCaseDelegate,
            loadingViewModelManager,
            loansConfig
        )
    }
}
