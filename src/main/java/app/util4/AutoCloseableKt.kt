/*
 * Closes a nullable resource; when cause is set, an exception from close is added to cause as
 * suppressed rather than thrown.
 */
package app.util4

inline  fun AutoCloseable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}
