/*
 * Flow collector that forwards only LogoutReason values downstream and silently drops any other
 * value.
 */
package com.calnono.one.pl.login.ui.features

import app.events6.LogoutReason
import kotlinx.coroutines.flow.FlowCollector

class LogoutReasonFilter(
    private val downstream: FlowCollector<LogoutReason>
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value !is LogoutReason) return
        downstream.emit(value)
    }
}
