/*
 * Contributes a CoreEventHandler into the app-scoped multibinding set and clears the PFM product
 * store when the started event arrives. Every other event is ignored.
 */
package app.pfm

import injection.config.AppScope
import app.events6.CoreEvent
import app.events6.StartedEvent
import com.calnono.one.presentation.event.CoreEventHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.CoroutineScope
import pfm.signal.PfmProductStore

@AppScope
@ContributesMultibinding(AppScope::class)
class PfmProcessEventListener(
    private val pfmProcessObservable: PfmProductStore
) : CoreEventHandler {

    override fun handle(coroutineScope: CoroutineScope, coreEvent: CoreEvent) {
        when (coreEvent) {
            // Matched by equality, since StartedEvent is referenced as a single value.
            StartedEvent -> {
                pfmProcessObservable.reset()
            }
            else -> {
            }
        }
    }
}
