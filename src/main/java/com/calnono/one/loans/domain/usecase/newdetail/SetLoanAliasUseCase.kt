/*
 * Runs a single repository call for the given alias string and emits its Result2 unchanged,
 * carrying either Unit or a LoanTransactionDetailResult.
 */
package com.calnono.one.loans.domain.usecase.newdetail

import app.core.result.Result2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import loanresult.LoanTransactionDetailResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import loans2.LoansRepository

class SetLoanAliasUseCase(
    private val repository: LoansRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, LoanTransactionDetailResult>>(dispatcherProvider) {

    protected override fun prepareFlow(alias: String): Flow<Result2<Unit, LoanTransactionDetailResult>> = flow {
        // Exactly one value is emitted, which is the repository's Result2 for this alias.
        emit(repository.getLoanByAlias(alias))
    }
}
