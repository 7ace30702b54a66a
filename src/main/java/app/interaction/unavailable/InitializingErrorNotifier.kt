/*
 * Contract for registering initialization-error listeners and for feeding session and interaction
 * initialization failures in, so they reach those listeners.
 */
package app.interaction.unavailable

import app.error.ErrorInfo
import app.listeners.InitializingErrorListener
import app.session8.SessionInitializationFailedEvent

interface InitializingErrorNotifier {
    fun addListener(listener: InitializingErrorListener)

    fun removeListener(listener: InitializingErrorListener)

    fun onSessionInitializationError(event: SessionInitializationFailedEvent)

    fun onInteractionInitializationError(event: ErrorInfo)
}
