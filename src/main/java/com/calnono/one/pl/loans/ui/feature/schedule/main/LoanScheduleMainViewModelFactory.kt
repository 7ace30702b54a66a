/*
 * Creates LoanScheduleMainViewModel instances from five dependency providers. The factory keeps
 * the Provider objects and resolves every one of them again on each get call. It then passes the
 * results to createViewModel, which calls the view model constructor. create only wraps the
 * providers in a new factory. createViewModel can also be called directly with values that are
 * already resolved, skipping the providers.
 */
package com.calnono.one.pl.loans.ui.feature.schedule.main

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.pl.loans.domain.usecase.GetLoanPaymentScheduleUseCase
import com.calnono.one.pl.loans.domain.usecase.GetSelectedLoanDetailsUseCase
import dagger.internal.Factory
import javax.inject.Provider
import app.history.HistoryItemMapper

class LoanScheduleMainViewModelFactory(
    private val errorMapper: Provider<GlobalErrorMapper>,
    private val getLoanPaymentScheduleUseCase: Provider<GetLoanPaymentScheduleUseCase>,
    private val getSelectedLoanDetailsUseCase: Provider<GetSelectedLoanDetailsUseCase>,
    private val mapper: Provider<HistoryItemMapper>,
    private val safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
) : Factory<LoanScheduleMainViewModel> {
    /**
     * Each call invokes get on all five providers, so whether two view models share a dependency
     * instance depends on how those providers are scoped.
     */
    override fun get(): LoanScheduleMainViewModel {
        return createViewModel(
            errorMapper = errorMapper.get(),
            getLoanPaymentScheduleUseCase = getLoanPaymentScheduleUseCase.get(),
            getSelectedLoanDetailsUseCase = getSelectedLoanDetailsUseCase.get(),
            mapper = mapper.get(),
            safeFlowUseCaseDelegate = safeFlowUseCaseDelegate.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            errorMapper: Provider<GlobalErrorMapper>,
            getLoanPaymentScheduleUseCase: Provider<GetLoanPaymentScheduleUseCase>,
            getSelectedLoanDetailsUseCase: Provider<GetSelectedLoanDetailsUseCase>,
            mapper: Provider<HistoryItemMapper>,
            safeFlowUseCaseDelegate: Provider<SafeFlowUseCaseDelegate>
        ): LoanScheduleMainViewModelFactory {
            return LoanScheduleMainViewModelFactory(
                errorMapper,
                getLoanPaymentScheduleUseCase,
                getSelectedLoanDetailsUseCase,
                mapper,
                safeFlowUseCaseDelegate
            )
        }

        @JvmStatic
        fun createViewModel(
            errorMapper: GlobalErrorMapper,
            getLoanPaymentScheduleUseCase: GetLoanPaymentScheduleUseCase,
            getSelectedLoanDetailsUseCase: GetSelectedLoanDetailsUseCase,
            mapper: HistoryItemMapper,
            safeFlowUseCaseDelegate: SafeFlowUseCaseDelegate
        ): LoanScheduleMainViewModel {
            // The arguments are positional, so their order must match the view model constructor's
            // parameter order; swapping two of the same type would still compile.
            return LoanScheduleMainViewModel(
                errorMapper,
                getLoanPaymentScheduleUseCase,
                getSelectedLoanDetailsUseCase,
                mapper,
                safeFlowUseCaseDelegate
            )
        }
    }
}
