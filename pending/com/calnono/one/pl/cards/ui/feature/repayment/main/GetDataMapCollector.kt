/*
 * Adapts a flow of step-tagged results into a flow of Unit, acting on each result first: a success
 * starts the repayment data load on the view model, and a failure sends an error event chosen by
 * the step that failed.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import cards.repayment.model.RepaymentStep
import kotlinx.coroutines.flow.FlowCollector

// Turns each preparation result into Unit; failures are reported as events on the view model's channel.
class GetDataMapCollector<T>(
    private val collector: FlowCollector<Unit>,
    private val model: PolandSolmeTraMainViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (value) {
            is Result.Success<*> -> model.triggerRepaymentDataLoad()
            is Result.Failure<*> -> {
                when (value.error) {
                    RepaymentStep.AccountStep -> model.eventChannel.send(RepaymentEvent.NotEnoughProductsError)
                    RepaymentStep.ConfirmStep -> model.eventChannel.send(RepaymentEvent.GenericError)
                    else -> model.eventChannel.send(RepaymentEvent.GenericError)
                }
            }
        }
        // This runs after every value, success or failure, so downstream gets exactly one Unit per
        // upstream result.
        collector.emit(Unit)
    }
}
