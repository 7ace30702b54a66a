/*
 * Sends app-wide CoreEvents to every injected CoreEventHandler. trigger pushes an event into a
 * shared flow, and the collection started by init passes each event to all handlers along with the
 * IO scope.
 */
package com.calnono.one.presentation.event

import androidx.lifecycle.LifecycleOwner
import com.calnono.one.presentation.delegate.collectInLifeCycle
import app.menu.sections.CoroutineScopeProvider
import app.events6.CoreEvent
import util.extensions.logTag
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.logging4.Logger2.logWithCallStack

@Singleton
class CoreEventBus(
    private val appScope: CoroutineScopeProvider,
    private val appLifecycleOwner: LifecycleOwner,
    private val coreEventHandlers: Set<CoreEventHandler>,
) {
    /**
     * Call this before any trigger: the flow keeps no replay, so events emitted while nothing
     * collects are dropped.
     */
    fun init() {
        sharedEventFlow.collectInLifeCycle(appLifecycleOwner) { coreEvent ->
            coreEventHandlers.forEach { it.handle(appScope.ioScope, coreEvent) }
        }
    }

    fun trigger(coreEvent: CoreEvent) {
        logWithCallStack(logTag(), "CoreEvent: $coreEvent")
        // Launching in its own coroutine lets callers trigger without suspending while emit waits
        // for the collector.
        appScope.default.launch {
            eventFlow.emit(coreEvent)
        }
    }

    private val eventFlow = MutableSharedFlow<CoreEvent>()
    /**
     * Declared after eventFlow so that field is set up first.
     */
    val sharedEventFlow: SharedFlow<CoreEvent> = eventFlow.asSharedFlow()
}
