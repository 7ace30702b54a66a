package com.calnono.one.presentation.event

import app.events6.CoreEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Implementations receive the scope to launch any asynchronous work for an event.
 */
interface CoreEventHandler {
    /**
     * Handle the events that need to be emitted
     */
    fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent)
}
