/*
 * Builds LoanDetailAmortizationPlanViewModel instances from four injected providers, following the
 * dagger Factory contract. get() resolves each Provider at call time and hands the results to
 * provideViewModel. provideViewModel then calls the view model constructor with the arguments in
 * the same order. newInstance only wraps the providers in a new factory and does not resolve any
 * of them.
 */
package com.calnono.one.loans.ui.feature.amortizationplan.loandetail

import annotations.MethodMarker
import dagger.internal.Factory
import javax.inject.Provider
import com.calnono.one.domain.error.GlobalErrorManager
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.loans.domain.usecase.newdetail.GetSelectedNewLoanDetailUseCase
import com.calnono.one.loans.domain.usecase.newdetail.SetLoanAliasUseCase

class LoanDetailAmortizationPlanViewModelFactory(
    private val getSelectedNewLoanDetailUseCase: Provider<GetSelectedNewLoanDetailUseCase>,
    private val setLoanAliasUseCase: Provider<SetLoanAliasUseCase>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
    private val globalErrorManager: Provider<GlobalErrorManager>
) : Factory<LoanDetailAmortizationPlanViewModel> {

    /**
     * Each call asks every provider for a value, so whether dependencies are shared or newly
     * created depends on each provider's scope. A new view model is returned every time.
     */
    override fun get(): LoanDetailAmortizationPlanViewModel =
        provideViewModel(
            getSelectedNewLoanDetailUseCase.get(),
            setLoanAliasUseCase.get(),
            safeFlowUseCaseDelegate.get(),
            globalErrorManager.get()
        )

    companion object {
        @JvmStatic
        @MethodMarker
        fun newInstance(
            getSelectedNewLoanDetailUseCase: Provider<GetSelectedNewLoanDetailUseCase>,
            setLoanAliasUseCase: Provider<SetLoanAliasUseCase>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>,
            globalErrorManager: Provider<GlobalErrorManager>
        ) = LoanDetailAmortizationPlanViewModelFactory(
            getSelectedNewLoanDetailUseCase,
            setLoanAliasUseCase,
            safeFlowUseCaseDelegate,
            globalErrorManager
        )

        // Takes resolved dependencies rather than providers, so it can build a view model without
        // going through the factory. The argument order must match the view model constructor's.
        @MethodMarker
        fun provideViewModel(
            getSelectedNewLoanDetailUseCase: GetSelectedNewLoanDetailUseCase,
            setLoanAliasUseCase: SetLoanAliasUseCase,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate,
            globalErrorManager: GlobalErrorManager
        ) = LoanDetailAmortizationPlanViewModel(
            getSelectedNewLoanDetailUseCase,
            setLoanAliasUseCase,
            safeFlowUseCaseDelegate,
            globalErrorManager
        )
    }
}
