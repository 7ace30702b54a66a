/*
 * Wraps calls on l_2 behind an injectable app-scoped class. The plain message methods pass the
 * text to l_2.b and run c on the returned e_2. The view-id and info methods instead hand l_2.i a
 * callback that writes the text through the i_2 it receives. No state is kept, so calls may come
 * in any order.
 */
package app.logging3

import android.view.View
import app.common.kotlin.ApiMarker
import injection.config.AppScope
import com.dynatrace.android.agent.l_2
import com.calnono.one.pl.ui.extension.getViewIdName
import s3.e_2
import s3.i_2

@ApiMarker
@AppScope
class DynatraceLogger {

    /**
     * Same chain as logMessage: the e_2 returned by l_2.b(message) is passed to e_2::c.
     */
    fun sendMessage(message: String) = l_2.b(message).let(e_2::c)

    fun logWithViewId(view: View?, message: String) {
        l_2.i { log -> logViewIdMessage(message, view, log) }
    }

    fun logInfo(message: String) {
        l_2.i { logger -> logPlainMessage(message, logger) }
    }

    fun logMessage(message: String) = l_2.b(message).let(e_2::c)

    /**
     * Each map entry goes to a(key, value) on the one e_2 before c() runs, so all params travel
     * with that message; an empty map just runs c() on the bare e_2.
     */
    fun logWithParams(message: String, params: Map<String, String>) {
        l_2.b(message)
            .apply {
                params.forEach { entry ->
                    a(entry.key, entry.value)
                }
            }.c()
    }

    private fun logViewIdMessage(message: String, view: View?, logger: i_2) {
        // A null view still logs, with the literal text in place of the id name, e.g. "Tap ID:
        // view is null".
        val viewIdName = view?.getViewIdName() ?: "view is null"
        logger.c("$message ID: $viewIdName")
    }

    private fun logPlainMessage(message: String, logger: i_2) {
        logger.c(message)
    }
}
