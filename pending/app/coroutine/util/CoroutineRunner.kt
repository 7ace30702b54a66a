/*
 * Runs a suspend block on the calling thread without dispatching, either as a fresh coroutine or
 * as the body of a ScopeCoroutine. A synchronous finish is delivered at once, while a suspension
 * returns COROUTINE_SUSPENDED and leaves delivery to the completion. The file-level suppression
 * lets these helpers reach members that are otherwise not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.util

import coroutines.ScopeCoroutine
import coroutines.restoreThreadContext
import coroutines.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.jvm.internal.probeCoroutineResumed
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.unboxState

fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    val newCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = newCompletion.context
        // The completion's context elements are installed on this thread only for the first
        // synchronous run, and finally restores them even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            probeCoroutineResumed(newCompletion)
            startCoroutineUninterceptedOrReturn(receiver, newCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // Unlike startCoroutineCatching, this failure goes only to the completion and is not
        // rethrown to the caller.
        val cause = if (e is DispatchException) e.cause!! else e
        newCompletion.resumeWith(Result.failure(cause))
        return
    }
    // Any other value means the block finished synchronously, so the completion is resumed here; a
    // suspended block resumes it later itself.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        newCompletion.resumeWith(Result.success(result as T))
    }
}

fun <T, R> ScopeCoroutine<T>.awaitUndispatched(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // Records the block's outcome on the scope; the returned state is final unless children are
    // still running.
    val state = makeCompletingOnce(result)
    when {
        // With children pending, the scope completes and resumes its caller later, so the caller
        // sees a suspension now.
        state === COMPLETING_WAITING_CHILDREN -> return COROUTINE_SUSPENDED
        else -> {
            afterCompletionUndispatched()
            val value = when (state) {
                is CompletedExceptionally -> throw state.cause
                else -> state.unboxState()
            }
            return value
        }
    }
}

/**
 * Follows awaitUndispatched except for how this scope's own timeout is reported.
 */
fun <T, R> ScopeCoroutine<T>.awaitWithTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    when {
        state === COMPLETING_WAITING_CHILDREN -> return COROUTINE_SUSPENDED
        else -> {
            afterCompletionUndispatched()
            return when (state) {
                is CompletedExceptionally -> {
                    val e = state.cause
                    // A timeout of this very coroutine is not rethrown as such
                    val isCancellation = e is TimeoutCancellationException && e.coroutine === this
                    if (isCancellation) {
                        // For its own timeout, the scope reports what the block itself produced:
                        // the block's exception if it failed, otherwise its raw result, e.g. a
                        // block that caught the cancellation and returned 5 yields 5.
                        if (result is CompletedExceptionally) {
                            throw result.cause
                        }
                        result
                    } else {
                        throw e
                    }
                }
                else -> state.unboxState()
            }
        }
    }
}
