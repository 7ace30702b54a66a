/*
 * Builds a cold flow that loads one page of loan transactions from the repository and emits the
 * repository's result once per collection. It also hands spreadUnauthorized a fallback failure
 * that reports the repository's filter.
 */
package com.calnono.one.loans.domain.usecase.transaction

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.model.pagination.PaginationModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import loan.model2.LoanTransactionWrapperModel
import app.core.result.Result2 as Result
import app.core.result.failure

class GetLoanTransactionsListUseCase(
    private val repository: LoansRepository,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<PaginationModel, Result<LoanTransactionWrapperModel, LoanTransactionDetailResult>>(dispatcherProvider), FlowUseCaseExceptionsDelegate {

    /**
     * The filter is read when prepareFlow is called, not when the flow is collected, so every
     * later collection reports the value from this call.
     */
    override fun prepareFlow(input: PaginationModel): Flow<Result<LoanTransactionWrapperModel, LoanTransactionDetailResult>> {
        // Read before building the flow so the unauthorized fallback can report it
        val deletedLoan = repository.getFilter()
        // Emits exactly one value: whatever loadTransactions returns for the given page, success
        // or failure.
        return flow {
            emit(
                repository.loadTransactions(input)
            )
        }.spreadUnauthorized {
            // Evaluated only by spreadUnauthorized; wraps the captured filter in DoesNotExist as a
            // failure Result.
            failure(
                LoanTransactionDetailResult.DoesNotExist(deletedLoan)
            )
        }
    }
}
