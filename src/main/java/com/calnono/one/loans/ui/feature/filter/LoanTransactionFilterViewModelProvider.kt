/*
 * Builds LoanTransactionFilterViewModel instances for Dagger from four javax.inject providers, one
 * per constructor argument. create only stores the providers, and nothing is resolved until get
 * runs. get asks each provider for a value and hands the four to newInstance, which calls the view
 * model constructor in the same argument order.
 */
package com.calnono.one.loans.ui.feature.filter

import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.filter.GetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.filter.SetBraraTecUseCase
import com.calnono.one.loans.domain.usecase.selected.GetSelectedLoanUseCase
import javax.inject.Provider as a_2

/** Builds a [LoanTransactionFilterViewModel] from the providers of its use cases. */
class LoanTransactionFilterViewModelProvider(
    private val selectedLoanUseCaseProvider: a_2<GetSelectedLoanUseCase>,
    private val braraTecUseCaseProvider: a_2<GetBraraTecUseCase>,
    private val setBraraTecUseCaseProvider: a_2<SetBraraTecUseCase>,
    private val safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
) : e_2<LoanTransactionFilterViewModel> {
    /**
     * Every call pulls values from the four providers and constructs a new view model, so the
     * factory caches nothing. Whether the use cases themselves are shared depends on what the
     * providers return.
     */
    override fun get(): LoanTransactionFilterViewModel {
        return newInstance(
            selectedLoanUseCaseProvider.get(),
            braraTecUseCaseProvider.get(),
            setBraraTecUseCaseProvider.get(),
            safeFlowUseCaseDelegateProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            selectedLoanUseCaseProvider: a_2<GetSelectedLoanUseCase>,
            braraTecUseCaseProvider: a_2<GetBraraTecUseCase>,
            setBraraTecUseCaseProvider: a_2<SetBraraTecUseCase>,
            safeFlowUseCaseDelegateProvider: a_2<SafeFlowUseCaseDelegate>
        ): LoanTransactionFilterViewModelProvider = LoanTransactionFilterViewModelProvider(
            selectedLoanUseCaseProvider,
            braraTecUseCaseProvider,
            setBraraTecUseCaseProvider,
            safeFlowUseCaseDelegateProvider
        )

        /**
         * Lets callers that already hold the use cases build the view model without providers; get
         * delegates here.
         */
        @JvmStatic
        fun newInstance(
            selectedLoanUseCase: GetSelectedLoanUseCase,
            braraTecUseCase: GetBraraTecUseCase,
            setBraraTecUseCase: SetBraraTecUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): LoanTransactionFilterViewModel = LoanTransactionFilterViewModel(
            selectedLoanUseCase,
            braraTecUseCase,
            setBraraTecUseCase,
            safeFlowUseCaseDelegate
        )
    }
}
