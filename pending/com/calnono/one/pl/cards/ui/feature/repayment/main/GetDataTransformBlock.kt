/*
 * Nothing runs until invoked; each invoke collects the held result flow through a new
 * GetDataTransformCollector, which writes Boolean results to the given collector, so the upstream
 * is collected once per call.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import cards.repayment.model.RepaymentStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDataTransformBlock(
    private val transformFlow: Flow<Result<Unit, RepaymentStep>>,
    private val model: PolandSolmeTraMainViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<Result<Boolean, RepaymentStep>>,
    ) {
        transformFlow.collect(GetDataTransformCollector(collector, model))
    }
}
