/*
 * Resolves an operation result action at once into a RestResult chosen from its event's HTTP
 * status and exception.
 */
package com.dorrebex.android.restcommunication.results

import com.dorrebex.android.actions.impl.ImmediateResultActionResolver
import com.dorrebex.android.restcommunication.RestResult

/**
 * Provides [RestResult] for [OperationResultAction], based on HTTP statuses, exceptions.
 */
class DefaultOperationResultActionResolver : ImmediateResultActionResolver<OperationResultAction<RestResult>, RestResult, Any>(true, { armedAction ->
    val event = armedAction.event
    when {
        // This is checked before failure, so status 200 gives CancelledResult even with an
        // exception; 404 gives PendingResult.
        event is HttpStatusEvent && event.httpStatus == 200 -> RestResult.CancelledResult
        else -> if (event.isFailure()) RestResult.PendingResult else RestResult.EmptyResult
    }
})
