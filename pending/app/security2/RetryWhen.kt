package app.security2

import app.core3.RetryWithDelay
import io.reactivex.Single

/**
 * Extension function to retry a [Single] with a delay in case an exception is thrown.
 *
 * @param predicate A predicate function to determine if the exception is retryable.
 * @param retryDelaysInMs A list of delays in milliseconds to wait before retrying.
 */
internal fun <T> Single<T>.retryWithDelays(
    retryDelaysInMs: List<Long>,
    predicate: (Throwable) -> Boolean
): Single<T> {
    // RetryWithDelay decides which errors are retried, using predicate, and how long each wait
    // lasts.
    return retryWhen(RetryWithDelay(predicate, retryDelaysInMs))
}
