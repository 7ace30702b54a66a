/*
 * Prepares the account transactions PDF. It reads the account list and, on success, asks the
 * transaction source for the PDF with the first holder. On failure it emits that error as a new
 * failure. Each collection emits at most one value.
 */
package com.calnono.one.accounts.domain.usecase.home

import account.home.AccountDataSource
import account.home.AccountTransactionSource
import app.account.model.AccountTransactionPdfModel
import app.core.result.Result2 as Result
import app.core.result.Result2.Failure
import app.core.result.Result2.Success
import app.core.result.failure
import app.pl.model.DomainError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PrepareAccountTransactionsPdfUseCase(
    private val accountsRepository: AccountDataSource,
    private val accountTransactionsRepository: AccountTransactionSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<AccountTransactionPdfModel, DomainError>>(
    dispatcherProvider = dispatcherProvider
) {
    override fun prepareFlow(input: Unit): Flow<Result<AccountTransactionPdfModel, DomainError>> =
        flow {
            val result = accountsRepository.accountList
            if (result is Success) {
                // Only the first holder is used; empty when there is none
                val holdersAux = result.data.holders.firstOrNull() ?: ""
                // The first argument is always null here; with holders A then B, A is passed.
                emit(accountTransactionsRepository.fetchAccountHomePdf(null, holdersAux))
            }
            if (result is Failure)
                // The error is wrapped again with failure so that its type fits the PDF result
                // type.
                emit(failure(result.error))
        }
}
