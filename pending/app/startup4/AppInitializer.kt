package app.startup4

import android.content.Context
import app.core3.SecurityFlags
import app.core3.SecurityInitializer
import app.events2.EventBus
import app.events2.EventListener

object AppInitializer {
    fun init(context: Context, isLoggerEnabled: Boolean, pinFailCount: Int, logger: EventListener?) {
        SecurityFlags.enabled = true
        // The listener is set before the post so the logger receives that event.
        EventBus.listener = logger
        EventBus.post(100)
        SecurityInitializer.initialize(context, isLoggerEnabled, pinFailCount)
    }
}
