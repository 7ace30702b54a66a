/*
 * Closes a resource that may be null, logging any close failure under its class name.
 */
package app.imagecrop.util

import app.logging4.Logger2
import java.io.Closeable

fun Closeable?.closeQuietly() {
    if (this != null) {
        try {
            close()
        } catch (e: Exception) {
            Logger2.logError(this.javaClass.simpleName, e.message, e)
        }
    }
}
