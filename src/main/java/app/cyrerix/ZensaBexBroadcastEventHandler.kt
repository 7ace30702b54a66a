/*
 * Joins the AppScope set of CoreEventHandlers. On a ClosedEvent it asks AppTerminator to
 * terminate, passing the application context.
 */
package app.cyrerix

import android.content.Context
import app.events6.ClosedEvent
import app.events6.CoreEvent
import injection.config.AppScope
import com.calnono.one.presentation.event.CoreEventHandler
import com.squareup.anvil.annotations.ContributesMultibinding
import kotlinx.coroutines.CoroutineScope
import terminate.AppTerminator

@ContributesMultibinding(
    scope = AppScope::class
)
class ZensaBexBroadcastEventHandler constructor(
    private val broadcastIntent: AppTerminator,
    private val applicationContext: Context
) : CoreEventHandler {

    override fun handle(
        coroutineScope: CoroutineScope,
        coreEvent: CoreEvent
    ) {
        // Other CoreEvent types match no branch, so the handler does nothing for them.
        when (coreEvent) {
            is ClosedEvent -> {
                broadcastIntent.terminate(applicationContext)
            }
        }
    }
}
