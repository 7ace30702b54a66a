package es.landatec.apps.domain.extensions

import com.calnono.one.domain.usecase.legacy.UseCaseCallback
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import app.logging3.Logger2 as Logger

/**
@param errorHandler ErrorHandler instance from an [UseCaseCallback][com.calnono.one.domain.usecase.legacy.UseCaseCallback]. Used for relaying
error handling in the [onGenericError], [onUnauthorized], [onNetworkUnavailable] lambda parameters.
If lambdas aren't passed **and** the error handled matches with one of the errors described here,
errorHandler will be called to manage the error.
@param onGenericError Handles unexpected errors. By default, [errorHandler] will be used for managing
the error unless this parameters is provided. This block may throw any exception from the upstream flow.
@param onUnauthorized Handles [UnauthorizedException][com.calnono.one.domain.error.exception.UnauthorizedException]
errors. By default, [errorHandler] will be used for managing the error unless this parameters is provided.
This block may throw any exception from the upstream flow.
@param onNetworkUnavailable Handles [NetworkException][com.calnono.one.domain.error.exception.NetworkException]
errors. By default, [errorHandler] will be used for managing the error unless this parameters is provided.
This block may throw any exception from the upstream flow.
 */
fun <T> Flow<T>.handleWith(
    errorHandler: UseCaseCallback.ErrorHandler?,
    onGenericError: (suspend (collector: FlowCollector<T>) -> Unit)?,
    onUnauthorized: (suspend (collector: FlowCollector<T>) -> Unit)?,
    onNetworkUnavailable: (suspend (collector: FlowCollector<T>) -> Unit)?
) = catch {
    // Every caught throwable is logged, silent ones included. The tag is the collector's class
    // name, since this refers to the FlowCollector.
    Logger.logError(this::class.java.simpleName, it.message, it)
    when (UseCaseExceptionType.toExceptionType(it)) {
        // The flow just completes: no value is emitted and no handler runs.
        UseCaseExceptionType.SILENT -> {
            /* Stays silent */
        }
        // invoke returns Unit, which is not null, so errorHandler only runs when no lambda was
        // passed. A thrown lambda error propagates downstream.
        UseCaseExceptionType.UNAUTHORIZED ->
            onUnauthorized?.invoke(this) ?: errorHandler?.unauthorized()
        UseCaseExceptionType.NETWORK_UNAVAILABLE ->
            onNetworkUnavailable?.invoke(this) ?: errorHandler?.showNetworkUnavailable()
        // Error lambdas receive the collector, so they can emit a fallback value that still
        // reaches function.
        UseCaseExceptionType.GENERIC_ERROR -> onGenericError?.invoke(this) ?: errorHandler?.showGenericError()
    }
}
