/*
 * Asks the settlement source to fetch settlements filtered to a date range and emits its Result2
 * unchanged: Unit on success, or a NextSettlementsFailure.
 */
package com.calnono.one.cards.domain.usecase.bratator

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.core.result.Result2
import card.settlement.CardNextSettlementSource
import card.transaction.state.CardTransactionsState

class GetPDFExtractUseCase(
    private val cardBrataTorRepository: CardNextSettlementSource,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetPDFExtractUseCase.Input, Result2<Unit, CardTransactionsState.NextSettlementsFailure>>(
    dispatcherProvider
) {

    /**
     * Cold flow, so each collection triggers a new fetch.
     */
    override fun prepareFlow(input: Input): Flow<Result2<Unit, CardTransactionsState.NextSettlementsFailure>> =
        flow {
            emit(cardBrataTorRepository.fetchFilteredSettlements(input.dateRange))
        }

    /**
     * The pair goes to the source as is; nothing here checks the order of its two dates.
     */
    data class Input(
        val dateRange: Pair<Date, Date>
    )

}
