/*
 * Resets the EvtaRixManager when a ClosedEvent arrives. Anvil contributes the class as one
 * CoreEventHandler entry in the AppScope multibinding.
 */
package app.startup3

import injection.config.AppScope
import com.calnono.one.presentation.event.CoreEventHandler
import com.calnono.one.evtarix.ui.EvtaRixManager
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.CoroutineScope
import app.logging4.Logger2.logDebug
import app.events6.ClosedEvent
import app.events6.CoreEvent
import util.extensions.logTag

@ContributesMultibinding(AppScope::class)
@AppScope
class StartUpEventListener(
    private val evtaRixManager: EvtaRixManager
) : CoreEventHandler {

    override fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent) {
        // The check compares by equality with ClosedEvent, so every other event is ignored, and
        // the coroutine scope is never used.
        if (coreEvent == ClosedEvent) {
            logDebug(logTag(), "$coreEvent handled")
            evtaRixManager.reset()
        }
    }
}
