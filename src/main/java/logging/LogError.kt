package logging

import app.logging4.Logger2

/**
 * Writes an error line under the given tag (callers pass logTag()), with the throwable if any.
 */
fun logError(tag: String, message: String?, throwable: Throwable? = null) {
    Logger2.logError(tag, message, throwable)
}
