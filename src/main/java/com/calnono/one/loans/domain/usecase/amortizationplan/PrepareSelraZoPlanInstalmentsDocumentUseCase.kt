/*
 * Gathers the loan, its settings and its participants into one document model for printing, and
 * emits it as a single success or failure result.
 */
package com.calnono.one.loans.domain.usecase.amortizationplan

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import loanresult.LoanTransactionDetailResult
import loan.model2.LoanInstalmentDocumentModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository
import app.core.result.Result2 as Result
import app.core.result.failure
import app.core.result.getOrNull
import app.core.result.success

/*
    Obtains the instalment mandatory data for document printing:

    - getFilter() --> LoanModel
        -> fetchLoanSettings(LoanModel) --> LoanDetailAmortizationPlanModel
        -> fetchLoanSummary(LoanModel) --> SelraZoPlanParticipantsModel
 */
class PrepareSelraZoPlanInstalmentsDocumentUseCase(
    private val loanRepository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<LoanInstalmentDocumentModel, LoanTransactionDetailResult>>(dispatcherProvider) {

    /**
     * Emits exactly one value. Settings are required: if their fetch fails or yields null, the
     * flow emits an Unknown failure and never fetches the summary.
     */
    override fun prepareFlow(input: Unit): Flow<Result<LoanInstalmentDocumentModel, LoanTransactionDetailResult>> = flow {
        val loan = loanRepository.getFilter()
        val settings = loanRepository.fetchLoanSettings(loan = loan).getOrNull()
        if (settings != null) {
            // A failed summary fetch does not fail the result; participants is then null.
            val summary = loanRepository.fetchLoanSummary(loan = loan).getOrNull()
            emit(
                success(
                    LoanInstalmentDocumentModel(
                        loan = loan,
                        loanDetailAmortizationPlan = settings,
                        instalments = listOf(),
                        participants = summary
                    )
                )
            )
        } else {
            emit(failure(LoanTransactionDetailResult.Unknown))
        }
    }
}
