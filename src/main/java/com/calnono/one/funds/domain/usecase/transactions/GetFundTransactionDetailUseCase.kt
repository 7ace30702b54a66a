/*
 * Looks up one fund transaction by the id string passed as input and emits the repository's
 * result, either success or FundError, as a single value once the flow is collected.
 */
package com.calnono.one.funds.domain.usecase.transactions

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.fund.error.FundError
import fund.FundTransactionDetailModel
import account.transactions.TransactionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as DomainResult

class GetFundTransactionDetailUseCase(
    fundsRepository: TransactionRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, DomainResult<FundTransactionDetailModel, FundError>>(dispatcherProvider) {
    /**
     * Copies the constructor parameter into a private property so that prepareFlow can reach it.
     */
    private val repository = fundsRepository
    override fun prepareFlow(input: String): Flow<DomainResult<FundTransactionDetailModel, FundError>> =
        flow {
            // Failures the repository returns travel inside the result, and this method turns no
            // thrown exception into a result.
            emit(repository.getTransactionById(input))
        }
}
