/*
 * Builds LoanDetailViewModel from two Providers. Each get() call asks both providers for a value
 * and passes them to newInstance, which calls the constructor. create only wraps the providers.
 */
package com.calnono.one.loans.ui.feature.details

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.detail.GetTier3LoanDetailUseCase

class LoanDetailViewModelFactory(
    private val getSelectedLoanDetailUseCase: a_2<GetTier3LoanDetailUseCase>,
    private val safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
) : e_2<LoanDetailViewModel> {

    override fun get(): LoanDetailViewModel =
        newInstance(getSelectedLoanDetailUseCase.get(), safeFlowUseCaseDelegate.get())

    companion object {
        @JvmStatic
        fun create(
            getSelectedLoanDetailUseCase: a_2<GetTier3LoanDetailUseCase>,
            safeFlowUseCaseDelegate: a_2<SafeFlowUseCaseDelegate>,
        ): LoanDetailViewModelFactory = LoanDetailViewModelFactory(getSelectedLoanDetailUseCase, safeFlowUseCaseDelegate)

        // Constructs the view model directly from ready values. Because that constructor's init
        // block starts loading, every call begins a new load.
        @JvmStatic
        fun newInstance(
            getSelectedLoanDetailUseCase: GetTier3LoanDetailUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
        ): LoanDetailViewModel = LoanDetailViewModel(getSelectedLoanDetailUseCase, safeFlowUseCaseDelegate)
    }
}
