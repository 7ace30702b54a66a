/*
 * Fetches one page of transactions for a savings product and emits the repository's Result2 once,
 * so an error arrives as a DomainError value rather than a thrown exception. Each collection of
 * the cold flow performs a new repository call.
 */
package com.calnono.one.rallatix.domain.usecase

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rallatix.repository.RallaTixRepository
import app.core.result.Result2
import app.savings.model.QuavaVioTransactionsModel

class GetQuavaVioTransactionsPageUseCase(
    private val rallaTixRepository: RallaTixRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<QuavaVioTransactionPageInput, Result2<QuavaVioTransactionsModel, DomainError>>(
    dispatcherProvider
) {
    override fun prepareFlow(input: QuavaVioTransactionPageInput): Flow<Result2<QuavaVioTransactionsModel, DomainError>> =
        flow {
            // The arguments are positional: id, pagingLast, toDate, then operationLP, so
            // reordering the fields here changes the query.
            emit(
                rallaTixRepository.getRallaTixTransactions(
                    input.id,
                    input.pagingLast,
                    input.toDate,
                    input.operationLP,
                )
            )
        }
}
