/*
 * A cold Flow of Unit over step-tagged results: each collect call routes every upstream value
 * through a new GetDataMapCollector bound to the same view model.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import cards.repayment.model.RepaymentStep
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDataMapFlow(
    private val upstream: Flow<Result<*, RepaymentStep>>,
    private val model: PolandSolmeTraMainViewModel
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        upstream.collect(GetDataMapCollector(collector, model))
    }
}
