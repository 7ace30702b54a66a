/*
 * Sends an event from a new coroutine in the given scope, so the caller does not suspend.
 */
package com.calnono.one.pl.blik.ui.features.operative.blik.transaction.confirmation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

internal fun Channel<EvtaRelConfirmationEvent>.sendAsync(
    scope: CoroutineScope,
    event: EvtaRelConfirmationEvent
) {
    scope.launch { send(event) }
}
