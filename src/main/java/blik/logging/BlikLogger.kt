/*
 * Sends each message to two loggers: l_2 receives the prefixed text, while Logger2 receives the
 * prefix as a separate first argument next to the raw message.
 */
package blik.logging

import app.logging4.Logger2
import com.dynatrace.android.agent.l_2

/**
 * Prefixed logger for C_SDK.
 * All log messages are prefixed with `[BLIK_C_SDK]`.
 */
internal object BlikLogger {

    private const val BLIK_SDK_LOG_PREFIX = "[BLIK_C_SDK]"

    private fun withSdkPrefix(message: String): String {
        return "$BLIK_SDK_LOG_PREFIX $message"
    }

    fun logDebug(message: String) {
        l_2.b(withSdkPrefix(message)).c()
        Logger2.logAny(BLIK_SDK_LOG_PREFIX, message)
    }

    fun logError(message: String, throwable: Throwable? = null) {
        l_2.l(withSdkPrefix(message), throwable)
        // An error without a throwable reaches only l_2; Logger2 is skipped.
        throwable?.let {
            Logger2.logError(BLIK_SDK_LOG_PREFIX, message, it)
        }
    }
}
