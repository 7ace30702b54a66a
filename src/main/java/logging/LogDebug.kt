package logging

import timber.log.Timber

/**
 * Writes a debug line under the given tag (callers pass logTag()).
 */
fun logDebug(tag: String, message: String) {
    Timber.tag(tag).d(message)
}
