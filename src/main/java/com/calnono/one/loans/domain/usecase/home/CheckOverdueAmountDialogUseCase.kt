/*
 * Decides, as one emitted Boolean, whether the overdue-amount dialog may appear for the loan whose
 * id is read from selectedLoansRepository. An overdue amount that is null or not positive gives
 * false, and the view limit is then never checked. Otherwise Unlimited gives true, and
 * ShowSpecificTimes checks the count stored for that loan id in the global position preferences.
 */
package com.calnono.one.loans.domain.usecase.home

import com.calnono.one.domain.common.extension.isPositive
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import model.contract.ContractJ as Contract
import filter2.TransactionFilter
import globalposition.alerts.GlobalPositionAlertManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

class CheckOverdueAmountDialogUseCase(
    private val globalUserPrefsRepository: GlobalPositionAlertManager,
    private val selectedLoansRepository: Contract,
    private val loansRepository: LoansRepository,
    private val loanConfig: TransactionFilter,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Boolean> {
        return flow {
            val loanId = selectedLoansRepository.getId()
            emit(
                loansRepository.getFilter().overdueAmount?.isPositive == true &&
                    when (val limit = loanConfig.viewLimit) {
                        is TransactionFilter.ViewLimit.ShowSpecificTimes -> {
                            val dismissed = globalUserPrefsRepository.globalPositionPreferences?.pgDisplayCounts?.get(loanId)
                            // && binds tighter than ||, so this passes when no count is stored or
                            // when 0 < count < maxViews; with maxViews 3, counts 1 and 2 pass, and
                            // 0 and 3 fail.
                            dismissed == null || dismissed > 0 && dismissed < limit.maxViews
                        }
                        TransactionFilter.ViewLimit.Unlimited -> true
                    }
            )
        }
    }
}
