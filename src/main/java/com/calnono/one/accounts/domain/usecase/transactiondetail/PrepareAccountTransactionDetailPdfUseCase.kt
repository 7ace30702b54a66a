/*
 * Asks the transaction source that matches the screen type to fetch a transaction PDF. It then
 * emits the Result2 the source returns, which holds Unit on success or a DomainError. Each
 * collection of the flow triggers one fetch and one emission.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.core.result.Result2 as Result
import app.pl.model.DomainError
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PrepareAccountTransactionDetailPdfUseCase(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<PrepareAccountTransactionDetailPdfUseCase.Input, Result<Unit, DomainError>>(dispatcherProvider) {

    /**
     * TRANSACTION maps to the main source and RELATED_TRANSACTION to the related-transactions
     * source. Because the when has no else, every screen type must be listed.
     */
    private fun selectRepository(screenType: AccountTransactionScreenType) =
        when (screenType) {
            AccountTransactionScreenType.TRANSACTION -> transactionRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }

    override fun prepareFlow(input: Input): Flow<Result<Unit, DomainError>> =
        flow {
            emit(selectRepository(input.type).fetchTransactionPdf())
        }

    data class Input(
        val type: AccountTransactionScreenType,
    )
}
