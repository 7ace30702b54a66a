/*
 * Bridges a callback-based `ResultOperation` to a coroutine. The constructor registers two
 * callbacks on the request. A result resumes `continuation` with that value. An unsuccessful
 * finish resumes it with the exception built by `toException`. So `continuation` must be assigned
 * before either callback fires.
 */
package eu.pelravex.vas.payment2

import com.dorrebex.android.actions.impl.ActionFinished
import com.dorrebex.android.restcommunication.RestResult
import com.dorrebex.android.restcommunication.ResultOperation
import com.dorrebex.android.restcommunication.results.OperationResultAction
import com.dorrebex.android.restcommunication.results.onUnsuccessfulOperationActionFinished
import eu.pelravex.vas.topups.ActionFinishedException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

open class CoroutineResultHandler<T_PARAM, T_RESULT>(val request: ResultOperation<T_PARAM, T_RESULT>) {

    lateinit var continuation: CancellableContinuation<T_RESULT>

    init {
        val callback: T_RESULT.() -> Unit = { continuation.resume(this, null) }

        request.onResult(callback)
                .onUnsuccessfulOperationActionFinished { continuation.resumeWithException(toException(this)) }
    }

    /**
     * Subclasses can override this to map a failure to a different `Throwable`.
     */
    open fun toException(finished: ActionFinished<OperationResultAction<*>, RestResult>): Throwable =
        ActionFinishedException(finished)
}
