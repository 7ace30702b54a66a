package com.calnono.one.presentation.event

import injection.config.AppScope
import app.events6.CoreEvent
import android.util.Log as Logger
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.CoroutineScope
import util.extensions.logTag

/***
 * Core event handler to be registered on the CoreEventBus to show logs
 */
@AppScope
@ContributesMultibinding(AppScope::class)
class LoggingCoreEventHandler : CoreEventHandler {
    /**
     * Ignores the scope and logs synchronously; every event is written at error level, whatever
     * its kind.
     */
    override fun handle(
        coroutineScope: CoroutineScope,
        coreEvent: CoreEvent,
    ) {
        Logger.e(logTag(), "Event handled: $coreEvent")
    }
}
