/*
 * Wraps every Boolean emitted upstream in a success result and forwards it to the downstream
 * collector, one for one.
 */
package com.calnono.one.pl.cards.ui.feature.repayment.main

import app.core.result.Result2 as Result
import app.core.result.success
import kotlinx.coroutines.flow.FlowCollector

class GetDataSuccessMapCollector(
    private val collector: FlowCollector<Result.Success<Boolean>>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        collector.emit(success(value))
    }
}
