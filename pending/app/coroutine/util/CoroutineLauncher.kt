/*
 * Starts a coroutine through its interceptor with cancellable resumption. If that start throws,
 * resumeFatal unwraps a DispatchException to its cause, fails the completion with it, then
 * rethrows it, so the caller and the completion both see the same error.
 */
package app.coroutine.util

import coroutines.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.DispatchException

private fun resumeFatal(completion: Continuation<Nothing>, e: Throwable) {
    // The !! requires every DispatchException reaching here to carry a cause.
    val cause = if (e is DispatchException) e.cause!! else e
    completion.resumeWith(Result.failure(cause))
    throw cause
}

fun Continuation<Unit>.startCoroutineCatching(fatalCompletion: Continuation<Nothing>) =
    try {
        this.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeFatal(fatalCompletion, e)
    }

fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) =
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeFatal(completion, e)
    }
