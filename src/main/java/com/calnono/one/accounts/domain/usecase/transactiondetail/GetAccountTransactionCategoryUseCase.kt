/*
 * Loads the category of one transaction as a Result2. The caller's screen type picks which of two
 * transaction sources answers. The transaction is passed to that source's
 * fetchTransactionCategory, and the flow emits its result once. Unauthorized handling comes from
 * the exceptions delegate, which also needs the globalErrorMapper.
 */
package com.calnono.one.accounts.domain.usecase.transactiondetail

import account.home.AccountTransactionSource
import app.account.model.AccountTransactionCategoryModel
import app.core.result.Result2
import app.core.result.failure
import app.pl.model.DomainError
import com.calnono.one.accounts.domain.model.transaction.AccountTransactionScreenType
import com.calnono.one.domain.common.id.Identifiable
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import com.calnono.one.domain.usecase.flow.FlowUseCaseExceptionsDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetAccountTransactionCategoryUseCase constructor(
    private val transactionRepository: AccountTransactionSource,
    private val relatedTransactionsRepository: AccountTransactionSource,
    override val globalErrorMapper: GlobalErrorMapper,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetAccountTransactionCategoryUseCase.Input,
        Result2<AccountTransactionCategoryModel, DomainError>>(dispatcherProvider),
    FlowUseCaseExceptionsDelegate {

    /**
     * The transaction only needs to be Identifiable, so callers can pass anything that carries an
     * id.
     */
    data class Input(
        val type: AccountTransactionScreenType,
        val transaction: Identifiable
    )

    override fun prepareFlow(input: Input): Flow<Result2<AccountTransactionCategoryModel, DomainError>> {
        return flow {
            emit(
                transactionRepositoryFor(input.type)
                    .fetchTransactionCategory(input.transaction)
            )
        }.spreadUnauthorized { failure(DomainError("", "")) }
    }

    /**
     * The when is an expression with no else branch, so adding a screen type entry stops this from
     * compiling until a branch is added.
     */
    private fun transactionRepositoryFor(type: AccountTransactionScreenType): AccountTransactionSource {
        return when (type) {
            AccountTransactionScreenType.TRANSACTION -> transactionRepository
            AccountTransactionScreenType.RELATED_TRANSACTION -> relatedTransactionsRepository
        }
    }
}
