/*
 * Wraps an action so a call runs it at once on scope, and calls arriving before delayMillis
 * elapses are dropped.
 */
package com.zennotor.vcc.android.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(
    delayMillis: Long = 300L,
    scope: CoroutineScope = MainScope(),
    action: (T) -> Unit): (T) -> Unit {
    var job: Job? = null
    return {
        if (job == null) {
            job = scope.launch {
                action(it)
                delay(delayMillis)
                // Clearing job reopens the gate.
                job = null
            }
        }
    }
}
