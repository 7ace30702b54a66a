/*
 * Turns on the security flag, installs the given event listener (or one that ignores every event),
 * posts event 100 through the bus, then hands the context, logger switch and pin fail count to the
 * security initializer.
 */
package app.startup4

import android.content.Context
import app.core3.SecurityFlags
import app.core3.SecurityInitializer
import app.events2.EventBus
import app.events2.EventListener

object AppInitializer {
    @JvmStatic
    @JvmOverloads
    fun init(context: Context, isLoggerEnabled: Boolean = false, pinFailCount: Int = 0, logger: EventListener? = null) {
        SecurityFlags.enabled = true
        EventBus.setListener(logger ?: object : EventListener { override fun onEvent(eventId: Int) = Unit })
        EventBus.post(100)
        SecurityInitializer.initialize(context, isLoggerEnabled, pinFailCount)
    }
}
