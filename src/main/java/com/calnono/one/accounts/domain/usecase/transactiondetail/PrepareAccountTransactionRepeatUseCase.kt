/*
 * Fetches the predefined data for repeating a transfer from the transaction source. It emits that
 * data once per collection as a Result2 of TransferPredefinedData or DomainError.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.core.result.Result2 as Result
import app.pl.model.DomainError
import com.calnono.one.domain.feature.transfer.TransferPredefinedData
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PrepareAccountTransactionRepeatUseCase(
    private val transactionsRepository: AccountTransactionSource,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<Unit, Result<TransferPredefinedData, DomainError>>(
    dispatcherProvider
) {

    /**
     * The input carries nothing. fetchTransferPredefinedData takes no arguments, so the result
     * depends only on the state the injected source already holds.
     */
    override fun prepareFlow(input: Unit): Flow<Result<TransferPredefinedData, DomainError>> =
        flow {
            emit(transactionsRepository.fetchTransferPredefinedData())
        }
}
