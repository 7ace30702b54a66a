/*
 * Fetches transactions for one saving product and returns them as a flow with a single item. It
 * passes the input's id and resultSize straight to the repository.
 */
package com.calnono.one.rallatix.domain.usecase

import app.core.result.Result2
import app.pl.model.DomainError
import app.savings.model.QuavaVioTransactionsModel
import app.rallatix.repository.RallaTixRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.flow

class GetQuavaVioTransactionsUseCase(
    private val rallaTixRepository: RallaTixRepository,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GetQuavaVioTransactionsUseCaseInput, Result2<QuavaVioTransactionsModel, DomainError>>(
    dispatcherProvider
) {

    /**
     * The repository's Result2 value is emitted unchanged, with no mapping here. The lookup runs
     * only when the flow is collected, and it runs again on each collection.
     */
    override fun prepareFlow(input: GetQuavaVioTransactionsUseCaseInput) = flow {
        with(input) {
            emit(
                rallaTixRepository.getRallaTixTransactions(
                    id = id,
                    resultSize = resultSize,
                )
            )
        }
    }
}
