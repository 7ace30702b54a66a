/*
 * Wraps one repository call in a cold flow. Given an amount, prepareFlow asks the card pay-off
 * repository for the SCA scenario and emits that Result, success or PayOffError, once per
 * collection.
 */
package com.calnono.one.cards.domain.usecase.operative.payoff

import com.calnono.one.domain.model.common.AmountModel
import com.calnono.one.domain.model.sca.ScaScenarioModel
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.operative.CardPayOffFlow
import payoff.model.PayOffError
import app.core.result.Result2 as Result

class ConfirmCardPayOffOapUseCase(
    private val cardPayOffRepository: CardPayOffFlow,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<AmountModel, Result<ScaScenarioModel, PayOffError>>(dispatcherProvider) {

    override fun prepareFlow(input: AmountModel): Flow<Result<ScaScenarioModel, PayOffError>> =
        flow {
            // This line runs only when the flow is collected. An exception from the repository is
            // not caught here and reaches the collector.
            emit(cardPayOffRepository.getPayOffScenario(input))
        }
}
