package task.await

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable. If the [Job] of the current coroutine is cancelled while this suspending function is
 * waiting, this function *immediately* resumes with [CancellationException].
 *
 * Calling [await] on a task may immediately return a result if the task has already been completed.
 */
public suspend fun <T> Task<T>.await(): T = awaitTaskCancellable(this, null)

private suspend fun <T> awaitTaskCancellable(
    task: Task<T>, cancellationTokenSource: CancellationTokenSource?
): T {
    // A finished task is answered without suspending. An exception takes precedence over the
    // cancelled flag.
    if (task.isComplete) {
        val e = task.exception
        return if (e == null) {
            if (task.isCanceled) {
                throw CancellationException("Task $task was cancelled normally.")
            } else {
                task.result
            }
        } else {
            throw e
        }
    }

    return suspendCancellableCoroutine { cont ->
        task.addOnCompleteListener(DirectExecutor, { task ->
            val e = task.exception
            if (e == null) {
                if (task.isCanceled) {
                    // Cancelling the continuation makes the awaiting coroutine resume with
                    // CancellationException.
                    cont.cancel()
                } else {
                    cont.resume(task.result)
                }
            } else {
                cont.resumeWithException(e)
            }
        })
        // The task is cancelled along with the coroutine only when a token source is given. await
        // passes null, so the task keeps running.
        cancellationTokenSource?.let { token ->
            cont.invokeOnCancellation {
                token.cancel()
            }
        }
    }
}
