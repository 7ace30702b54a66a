package com.calnono.one.loans.domain.usecase.detail

import app.core.result.Result2
import app.core.result.getOrNull
import app.core.result.success
import loanresult.LoanTransactionDetailResult
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

/**
 * A use case that fetches detailed information about a loan.
 *
 * Emits a successful [Result2] wrapping a [LoanWithDetail] containing both the loan model and its details.
 *
 * @param repository The [LoansRepository] to use for data operations.
 * @param dispatcherProvider The provider for coroutine dispatchers.
 *
 * @see FlowUseCase
 * @see LoanWithDetail
 * @see LoansRepository
 * @see DispatcherProvider
 */
class GetTier3LoanDetailUseCase(
    private val repository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<LoanWithDetail, LoanTransactionDetailResult>>(dispatcherProvider) {
    /**
     * Emits a single value, and it is always the success side of Result2; no failure value is ever
     * emitted.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<LoanWithDetail, LoanTransactionDetailResult>> {
        return flow {
            // The loan comes from the repository's filter, read before the detail fetch starts.
            val loan = repository.getFilter()
            val detail = repository.fetchLoans().getOrNull()!!
            emit(success(LoanWithDetail(loan, detail)))
        }
    }
}
