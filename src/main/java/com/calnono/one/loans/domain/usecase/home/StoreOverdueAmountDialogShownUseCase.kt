package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import filter2.TransactionFilter
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import model.contract.ContractJ

/**
 * Increments the stored display count of the overdue amount dialog for the selected loan
 * when the config limits how many times it may be shown.
 */
public class StoreOverdueAmountDialogShownUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val selectedLoanRepository: ContractJ,
    private val loansConfig: TransactionFilter,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Unit>(dispatcherProvider) {
    override fun prepareFlow(input: Unit): Flow<Unit> = flow {
        val selectedLoanId = selectedLoanRepository.getId()
        // Counts are stored only under a ShowSpecificTimes limit. Any other limit writes nothing.
        if (loansConfig.viewLimit is TransactionFilter.ViewLimit.ShowSpecificTimes) {
            // If the preferences or their count map are null, nothing is stored, not even a first
            // count.
            globalUserPrefsRepository
                .globalPositionPreferences
                ?.pgDisplayCounts
                ?.let { displayCounts ->
                    val loanCount = displayCounts[selectedLoanId]
                    // A loan with no entry starts at 1. Otherwise the stored count goes up by one,
                    // e.g. 2 becomes 3.
                    globalUserPrefsRepository.setLoanPosition(
                        selectedLoanId,
                        loanCount?.let { it + 1 } ?: 1,
                    )
                }
        }
    }
}
