/*
 * Relays PushResult events through a conflated channel, so only the newest unread event is kept
 * and each event reaches a single collector.
 */
package eventbus

import injection.config.AppScope
import blik.result.PushResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow as U

@AppScope
class EventBus {
    private val events = Channel<PushResult>(Channel.CONFLATED)

    val eventFlow: Flow<PushResult> = events.U()

    fun post(event: PushResult) {
        events.trySend(event)
    }

    /**
     * Discards a pending unread event; does nothing when none is held.
     */
    fun clear() {
        events.tryReceive()
    }
}
