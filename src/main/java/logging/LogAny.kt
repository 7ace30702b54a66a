package logging

import app.logging4.Logger2

/**
 * Logs any value under the given tag: a throwable as an error, anything else as it is.
 */
fun logAny(tag: String, message: Any?) {
    Logger2.logAny(tag, message)
}
