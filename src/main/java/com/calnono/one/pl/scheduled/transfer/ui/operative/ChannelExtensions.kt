/*
 * Sends an event from a new coroutine in the given scope, so the caller never suspends on a full
 * channel.
 */
package com.calnono.one.pl.scheduled.transfer.ui.operative

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

fun <T> Channel<T>.sendEvent(scope: CoroutineScope, event: T) {
    scope.launch {
        send(event)
    }
}
