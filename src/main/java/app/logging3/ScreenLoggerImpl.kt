/*
 * Per-screen logger that holds one e_2 span from logScreenLoaded until clear runs c on it. The
 * span is tagged with a navigation context kept in the companion, so every instance shares it.
 * Call setNavigationContext before logScreenLoaded for the tag to carry it. clear does nothing
 * until a context is set, and resets it to null afterward.
 */
package app.logging3

import androidx.lifecycle.DefaultLifecycleObserver as f_2
import com.dynatrace.android.agent.l_2
import s3.e_2

class ScreenLoggerImpl(private val screenName: String) : ScreenLogger, f_2 {
    private var span: e_2? = null
    private var loadedMessage: String = ""

    companion object {
        // shared by all screen loggers
        private var navigationContext: String? = null
    }

    override fun clear() {
        if (navigationContext == null) return // nothing to finish before a navigation context has been set
        // If no span was opened, one is built from the last loaded message, so clear still closes
        // a span tagged with the current context.
        if (span == null) {
            logScreenLoaded(loadedMessage)
        }
        span?.c()
        span = null
        navigationContext = null
    }

    override fun logScreenLoaded(screenLoadedMessage: String) {
        loadedMessage = screenLoadedMessage
        span = Logger2.createAction(screenLoadedMessage)
            ?.apply {
                // Reads the shared context at this moment, so a context set later does not reach
                // this span.
                a("navigation_context", navigationContext)
            }
    }

    override fun logInterrupt(processName: String) {
        Logger2.logKeyValue("interrupt_process", processName)
    }

    override fun logValidationError(validationMessage: String) {
        l_2.l("validation_error $validationMessage", null)
    }

    override fun setNavigationContext(navigationContextMessage: String) {
        // Stored in the companion, so the last call from any screen wins; e.g. "Checkout" from
        // screen "CartFragment" becomes "Checkout (CartFragment)".
        navigationContext = "$navigationContextMessage ($screenName)"
    }
}
