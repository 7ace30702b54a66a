/*
 * Supplies the related-transactions list for a transaction detail screen. Only the TRANSACTION
 * screen type reads recentTransactions from the source; every other type gets an empty list.
 * Overriding globalErrorMapper meets the FlowUseCaseExceptionsDelegate contract that this class
 * mixes in.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionModel
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SearchRelatedTransactionsUseCase(
    private val repository: AccountTransactionSource,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<AccountTransactionScreenType, List<AccountTransactionModel>>(
    dispatcherProvider
), FlowUseCaseExceptionsDelegate {

    /**
     * The built flow is passed to spreadUnauthorized from the delegate, with an empty list as the
     * value that its lambda supplies.
     */
    override fun prepareFlow(input: AccountTransactionScreenType): Flow<List<AccountTransactionModel>> =
        flow {
            // The else branch also catches RELATED_TRANSACTION, so a related-transaction screen
            // never gets its own list of further related items.
            emit(
                when (input) {
                    AccountTransactionScreenType.TRANSACTION -> repository.recentTransactions
                    else -> listOf()
                }
            )
        }.spreadUnauthorized { listOf() }
}
