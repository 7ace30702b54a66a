/*
 * Callback for reporting an error event raised during initialization.
 */
package app.listeners

import app.interaction.unavailable.PelvitorErrorEvent

interface InitializingErrorListener {
    fun onInitializingError(
        event: PelvitorErrorEvent
    )
}
