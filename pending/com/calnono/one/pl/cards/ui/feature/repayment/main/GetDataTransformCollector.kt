/*
 * Produces a downstream stream of Boolean results from an upstream of step-tagged results, and is
 * created by GetDataTransformBlock for each collection.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import app.core.result.failure
import cards.repayment.model.RepaymentStep
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// On success continues with the card selection check; a failure is passed on with its error.
class GetDataTransformCollector<T>(
    private val collector: FlowCollector<Result<Boolean, RepaymentStep>>,
    private val model: PolandSolmeTraMainViewModel,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast assumes every emitted value is a Result whose error is a RepaymentStep; emitAll
        // suspends until the card selection flow completes, so the next upstream value is handled
        // only after that.
        when (val result = value as Result<Any, RepaymentStep>) {
            is Result.Success<Any> -> collector.emitAll(
                GetDataSuccessMapFlow(model.safePrepare(model.isCardSelectionPossibleUseCase))
            )
            is Result.Failure -> collector.emit(failure(result.error))
        }
    }
}
