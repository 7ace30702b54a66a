package app.context

import android.content.Context

/** Told by ContextListenerRegistry of the current context (at once when added, then on each update). */
interface ContextListener {
    fun onContextChanged(context: Context)
}
