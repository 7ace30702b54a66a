/*
 * Closes a possibly null resource. A close failure is thrown when cause is null; otherwise it is
 * added to cause as suppressed.
 */
package io.util

import java.io.Closeable

object CloseableUtils {
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = when {
        closeable == null -> { /* do nothing */
        }
        cause == null -> closeable.close()
        else ->
            try {
                closeable.close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}
