@file:JvmName("OperationResultActionKt")

package com.dorrebex.android.restcommunication.results

import com.dorrebex.android.actions.impl.ActionFinished
import com.dorrebex.android.actions.impl.onActionFinished
import com.dorrebex.android.restcommunication.ActionSource
import com.dorrebex.android.restcommunication.RestResult

/**
 * Indicates that response [ResultEvent] includes HTTP status code or exception, indicating
 * failure of the action that causes it.
 */
fun ResultEvent<*>.isFailure() = isUnsuccessfulHttpStatusResult() || hasAnyException()

/**
 * Indicates that [ResultEvent] provides any [Exception].
 */
fun ResultEvent<*>.hasAnyException() = hasExceptionMatching { true }

/**
 * Indicates [ResultEvent] associated with [Exception] matching provided condition.
 */
fun ResultEvent<*>.hasExceptionMatching(exception: Exception?.() -> Boolean): Boolean {
    // Events that are not an ExceptionEvent, or that carry a null exception, never match. The
    // predicate is only called with a non-null exception.
    val event = this as? ExceptionEvent ?: return false
    return event.exception?.let { exception(it) } ?: false
}

/**
 * Indicates that [ResultEvent] has status code out of 2xx range.
 */
fun ResultEvent<*>.isUnsuccessfulHttpStatusResult() = hasHttpStatusMatching { it !in 200..299 }

/**
 * Indicates if [ResultEvent] has status code matching expression.
 */
fun ResultEvent<*>.hasHttpStatusMatching(httpStatus: (Int) -> Boolean): Boolean {
    // Events that are not an HttpStatusEvent, or that have a null status, never match. So an
    // exception-only event has no unsuccessful status. For isUnsuccessfulHttpStatusResult, 404
    // matches and 204 does not.
    val event = this as? HttpStatusEvent ?: return false
    return event.httpStatus?.let { httpStatus(it) } ?: false
}

/**
 * Listens for completion of the operation that satisfies [filter].
 *
 * @param filter defines the conditions that need to be met by the finished action
 * @param action block that gets executed, when the operation action finished and satisfied filter
 *
 */
fun <T : ActionSource> T.onOperationActionFinished(filter: ActionFinished<OperationResultAction<*>, RestResult>.() -> Boolean,
                                                     action: ActionFinished<OperationResultAction<*>, RestResult>.() -> Unit): T {
    actionDispatcher().onActionFinished(OperationResultAction::class, filter, action)
    // The receiver is returned so that several registrations can be chained.
    return this
}

/**
 * Listens for any failed completion of the operation.
 *
 * @param action block that gets executed, when the operation action finished with failure
 *
 */
fun <T : ActionSource> T.onUnsuccessfulOperationActionFinished(action: ActionFinished<OperationResultAction<*>, RestResult>.() -> Unit): T {
    // Passing { true } leaves failure detection entirely to isFailedFinished.
    return onUnsuccessfulOperationActionFinished({ true }, action)
}

/**
 * Listens for failed completion of any operation satisfying certain expression.
 *
 * @param additionalFilter block that validates the finished action, because only failure actions are applicable
 * @param action block that gets executed, when the operation action finished with failure event
 *
 */
fun <T : ActionSource> T.onUnsuccessfulOperationActionFinished(additionalFilter: ActionFinished<OperationResultAction<*>, RestResult>.() -> Boolean,
                                                                action: ActionFinished<OperationResultAction<*>, RestResult>.() -> Unit): T {
    // isFailedFinished is evaluated first, so additionalFilter is only invoked for failed actions.
    return onOperationActionFinished({ isFailedFinished() && additionalFilter() }, action)
}

/**
 * The event and the resolved result must both agree. A failure event resolved to anything other
 * than PendingResult is not reported.
 */
private fun ActionFinished<OperationResultAction<*>, RestResult>.isFailedFinished() = action.event.isFailure() && result == RestResult.PendingResult
