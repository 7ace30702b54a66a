/*
 * A cold flow that re-emits each upstream Boolean as a success result; it turns the card selection
 * check into downstream results.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetDataSuccessMapFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Result.Success<Boolean>> {
    override suspend fun collect(collector: FlowCollector<Result.Success<Boolean>>) {
        upstream.collect(GetDataSuccessMapCollector(collector))
    }
}
