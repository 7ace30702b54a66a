/*
 * Relays TransactionResult events through a rendezvous channel: a post reaches a collector only if
 * one is waiting, and otherwise the event is not kept.
 */
package eventbus

import injection.config.AppScope
import blik.result.TransactionResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow as U

@AppScope
class SignalBus {
    private val events = Channel<TransactionResult>()

    val eventFlow: Flow<TransactionResult> = events.U()

    fun post(event: TransactionResult) {
        events.trySend(event)
    }
}
