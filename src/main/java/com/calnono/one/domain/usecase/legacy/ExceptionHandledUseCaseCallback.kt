/*
 * Callback base that sends a finished use case's response to onSuccess or onError. It passes null
 * to its parent constructor.
 */
package com.calnono.one.domain.usecase.legacy

import com.calnono.one.domain.error.model.StringErrorOutput

abstract class ExceptionHandledUseCaseCallback<Request, Result, Err : StringErrorOutput> :
    UseCaseCallback<Request, Result, Err>(null) {
    @Suppress("UNCHECKED_CAST")
    final override fun onLoadFinished(result: kotlin.Result<UseCaseResponse<Result, Err>>) {
        // Nothing is delivered while deliveryResult is false.
        if (!deliveryResult) {
            return
        }

        // Failures, and anything thrown by the callbacks, are swallowed
        kotlin.runCatching {
            // A failed Result rethrows here, so neither callback runs.
            val response = result.getOrThrow()
            if (response.isOkResult()) {
                onSuccess(response.okResult as Result)
            } else {
                onError(response.errorResult as Err)
            }
        }
    }
}
