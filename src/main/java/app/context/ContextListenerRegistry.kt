/*
 * Holds the current Android Context and pushes each new one to registered listeners. The
 * copy-on-write set allows listeners to be added or removed while updateContext is iterating, and
 * it ignores duplicate listeners.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextListenerRegistry {
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    var context: Context? = null
        private set

    fun addListener(listener: ContextListener) {
        // A listener added after the context is known gets it right away
        context?.let(listener::onContextChanged)
        listeners.add(listener)
    }

    fun removeListener(listener: ContextListener) {
        listeners.remove(listener)
    }

    fun updateContext(context: Context) {
        this.context = context
        listeners.forEach { listener -> listener.onContextChanged(context) }
    }

    /**
     * Listeners stay registered and are not told that the context was dropped.
     */
    fun clear() {
        context = null
    }
}
