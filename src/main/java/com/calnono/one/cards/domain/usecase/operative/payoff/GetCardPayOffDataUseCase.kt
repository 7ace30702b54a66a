/*
 * Fetches the card pay-off summary. The flow built by prepareFlow calls the repository once per
 * collection and emits its Result unchanged, with no mapping of CardPayOffDataModel or PayOffError
 * in between.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.CardPayOffFlow
import payoff.model.CardPayOffDataModel
import payoff.model.PayOffError
import app.core.result.Result2 as Result

class GetCardPayOffDataUseCase(
    private val cardPayOffRepository: CardPayOffFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, Result<CardPayOffDataModel, PayOffError>>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<Result<CardPayOffDataModel, PayOffError>> =
        flow {
            // A thrown exception is not turned into a PayOffError here.
            emit(cardPayOffRepository.getPayOffSummary())
        }

}
