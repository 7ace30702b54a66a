/*
 * Wraps one repository call in a cold flow: whatever Result2 the transaction summary returns,
 * success or FundError, is emitted to the collector as is.
 */
package com.calnono.one.funds.domain.usecase.detail

import account.transactions.TransactionRepository
import app.core.result.Result2
import app.fund.error.FundError
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import fund.FundDetailsModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case responsible for loading fund details.
 */
class GetFundDetailsUseCase(
    private val fundsRepository: TransactionRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result2<FundDetailsModel, FundError>>(dispatcherProvider) {

    /**
     * The input is Unit, so each collection of this flow makes the same repository call again.
     */
    override fun prepareFlow(input: Unit): Flow<Result2<FundDetailsModel, FundError>> = flow {
        // Failures typed as FundError travel inside this value. On a normal return the flow emits
        // this one item and completes.
        emit(fundsRepository.getTransactionSummary())
    }
}
