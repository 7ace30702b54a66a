/*
 * Builds a cold flow that fetches one loan transaction detail by its Identifiable input and emits
 * the repository's result once per collection. It also hands spreadUnauthorized a fallback failure
 * that reports the repository filter.
 */
package com.calnono.one.loans.domain.usecase.transaction.detail

import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loanresult.LoanTransactionDetailResult
import loans2.LoansRepository
import loan.model2.LoanTransactionDetailModel
import app.core.result.Result2 as Result
import app.core.result.failure

class GetLoanTransactionDetailUseCase(
    private val repository: LoansRepository,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Identifiable, Result<LoanTransactionDetailModel, LoanTransactionDetailResult>>(dispatcherProvider), FlowUseCaseExceptionsDelegate {

    /**
     * The filter is captured at call time, so repeated collections of the returned flow all report
     * the same value.
     */
    override fun prepareFlow(input: Identifiable): Flow<Result<LoanTransactionDetailModel, LoanTransactionDetailResult>> {
        // Read before building the flow so the unauthorized fallback can report it
        val deletedLoan = repository.getFilter()
        return flow {
            emit(
                repository.getTransaction(input)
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
