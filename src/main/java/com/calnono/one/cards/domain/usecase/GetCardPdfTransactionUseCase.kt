/*
 * Wraps NorviVanGateway.accountData in a flow use case, emitting it once as a DataResult that
 * holds either Unit or a DomainError.
 */
package com.calnono.one.cards.domain.usecase

import cards.operative2.NorviVanGateway
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import app.pl.model.DomainError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2 as DataResult
import app.common.kotlin.Unit

class GetCardPdfTransactionUseCase @Inject constructor(
    private val cardTransactionsRepository: NorviVanGateway,
    dispatcherProvider: DispatcherProvider,
) : FlowUseCase<GetCardPdfTransactionUseCase.Input, DataResult<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<DataResult<Unit, DomainError>> = flow {

        // Read inside the flow builder, so a fresh value is taken at every collection rather than
        // when prepareFlow is called.
        val cardPdfTransactions = cardTransactionsRepository.accountData

        emit(cardPdfTransactions)
    }

    /**
     * Input type of the use case, holding one transaction string.
     */
    data class Input(val transaction: String)
}
