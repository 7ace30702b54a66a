/*
 * Base use-case callback that routes a finished load to the right handler. An ok response goes to
 * onSuccess and an error response to onError. Any thrown failure is logged, then classified into
 * the unauthorized, network-unavailable or generic-error hooks. Each hook's default forwards to
 * the optional error handler and does nothing when that handler is null.
 */
package app.dependencies

import app.logging4.Logger2
import com.calnono.one.domain.error.model.StringErrorOutput
import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import com.calnono.one.domain.usecase.legacy.UseCaseResponse
import es.landatec.apps.domain.extensions.UseCaseExceptionType

abstract class ErrorHandlingUseCaseCallback<Request, Result, Err>(
    errorHandler: UseCaseCallback.ErrorHandler?
) : UseCaseCallback<Request, Result, Err>(errorHandler) {

    private val logTag = this.javaClass.simpleName

    override fun onLoadFinished(result: kotlin.Result<UseCaseResponse<Result, Err>>) {
        // When deliveryResult is false, the result is dropped and no hook runs.
        if (!deliveryResult) return

        // The try also wraps onSuccess and onError, so an exception thrown inside them is logged
        // and classified like a failed load.
        try {
            val response = result.getOrThrow()
            if (response.isOkResult)
                onSuccess(response.okResult)
            else
                onError(response.errorResult)

        } catch (throwable: Throwable) {
            Logger2.logError(logTag, throwable.message, throwable)
            when (UseCaseExceptionType.toExceptionType(throwable)) {
                // SILENT failures are only logged.
                UseCaseExceptionType.SILENT -> {
                    // do nothing
                }
                UseCaseExceptionType.UNAUTHORIZED -> {
                    onUnauthorized()
                }
                UseCaseExceptionType.NETWORK_UNAVAILABLE -> {
                    onNetworkUnavailable()
                }
                UseCaseExceptionType.GENERIC_ERROR -> {
                    onGenericError()
                }
            }
        }
    }

    protected open fun onGenericError() {
        errorHandler?.showGenericError()
    }

    protected open fun onNetworkUnavailable() {
        errorHandler?.showNetworkUnavailable()
    }

    protected open fun onUnauthorized() {
        errorHandler?.unauthorized()
    }
}
