package com.calnono.one.domain.usecase.flow

import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.domain.error.GlobalErrorType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * For use cases whose flow has an answer of its own for an unauthorized session: an error that
 * [globalErrorMapper] maps to [GlobalErrorType.UNAUTHORIZED] ends the flow with the value the use
 * case gives as fallback; any other error goes on to the collector unchanged.
 */
interface FlowUseCaseExceptionsDelegate {
    val globalErrorMapper: GlobalErrorMapper

    // The extension and the flow-argument forms erase to the same JVM signature.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("spreadUnauthorizedReceiver")
    fun <T> Flow<T>.spreadUnauthorized(fallback: suspend () -> T): Flow<T> =
        catch { throwable ->
            if (globalErrorMapper.map(throwable) == GlobalErrorType.UNAUTHORIZED) {
                emit(fallback())
            } else {
                throw throwable
            }
        }

    fun <T> spreadUnauthorized(flow: Flow<T>, fallback: suspend () -> T): Flow<T> =
        flow.spreadUnauthorized(fallback)
}
