package logging

/**
 * Error logging for caught throwables: Logger.e(logTag(), throwable) writes an error line under the
 * tag with the throwable's message and the throwable itself.
 */
object Logger {
    fun e(tag: String, throwable: Throwable) {
        logError(tag, throwable.message, throwable)
    }
}
