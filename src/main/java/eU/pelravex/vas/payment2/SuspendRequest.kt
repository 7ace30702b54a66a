/*
 * Lets callback-style code finish a suspended caller. `awaitResult` stores the continuation and
 * runs `block`. The caller then stays suspended until `resume` or `resumeWithException` is called.
 */
package eu.pelravex.vas.payment2

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resumeWithException

open class SuspendRequest<T_PARAMS : Any, T_RESULT> {
    private lateinit var continuation: CancellableContinuation<T_RESULT>

    lateinit var params: T_PARAMS

    // Suspends until resume or resumeWithException is called
    suspend fun awaitResult(block: () -> Unit): T_RESULT = suspendCancellableCoroutine { cont ->
        continuation = cont
        // `block` runs after the continuation is stored, so a resume made inside `block` itself
        // reaches it.
        block()
    }

    fun resume(result: T_RESULT) {
        continuation.resume(result, null)
    }

    fun resumeWithException(e: Throwable) {
        continuation.resumeWithException(e)
    }
}
