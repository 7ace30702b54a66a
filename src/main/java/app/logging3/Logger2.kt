/*
 * Singleton counterpart of DynatraceLogger with extra entry points. Message methods chain l_2.b
 * and e_2.c, and error methods pass to l_2.l. Debug, key-value, view-id and info methods hand
 * l_2.i a callback that calls b, a or c on the supplied i_2. createAction and completeAction split
 * the message chain, so ScreenLoggerImpl can attach values to the e_2 before it is finished.
 */
package app.logging3

import android.view.View
import com.dynatrace.android.agent.l_2
import com.calnono.one.pl.ui.extension.getViewIdName
import s3.e_2
import s3.i_2

object Logger2 {

    fun createAction(message: String): e_2 = l_2.b(message)

    /**
     * Pairs with createAction; ScreenLoggerImpl calls c() on its span directly instead of going
     * through here.
     */
    fun completeAction(action: e_2) = action.c()

    fun sendMessage(message: String) = createAction(message).let(e_2::c)

    fun logWithViewId(view: View?, message: String) {
        l_2.i { log -> logViewIdMessage(message, view, log) }
    }

    fun logInfo(message: String) {
        l_2.i { logger -> logPlainMessage(message, logger) }
    }

    fun logMessage(message: String) = l_2.b(message).let(e_2::c)

    /**
     * throwable defaults to null, so logError(msg) passes null to l_2.l. With the tagged overload,
     * a null message is still joined in, e.g. logError("Net", null, e) passes "Net: null".
     */
    fun logError(message: String, throwable: Throwable? = null) = l_2.l(message, throwable)

    /**
     * Same report with the caller's tag in front of the message ("Tag: message").
     */
    fun logError(tag: String, message: String?, throwable: Throwable?) = logError("$tag: $message", throwable)

    /**
     * Verbose line with its tag, sent as a debug message ("Tag: message").
     */
    fun v(tag: String, message: String) = logDebug("$tag: $message")

    /**
     * Goes through i_2.b, whereas logInfo uses i_2.c.
     */
    fun logDebug(message: String) {
        l_2.i { log -> logDebugMessage(message, log) }
    }

    /**
     * Key and value reach i_2.a separately rather than joined into one string;
     * ScreenLoggerImpl.logInterrupt uses this with the key interrupt_process.
     */
    fun logKeyValue(key: String, value: String) {
        l_2.i { log -> logKeyValueMessage(key, value, log) }
    }

    private fun logViewIdMessage(message: String, view: View?, logger: i_2) {
        val viewIdName = view?.getViewIdName() ?: "view is null"
        logger.c("$message ID: $viewIdName")
    }

    private fun logPlainMessage(message: String, logger: i_2) {
        logger.c(message)
    }

    private fun logDebugMessage(message: String, logger: i_2) {
        logger.b(message)
    }

    private fun logKeyValueMessage(key: String, value: String, logger: i_2) {
        logger.a(key, value)
    }
}
