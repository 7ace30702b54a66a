/*
 * Wraps SafeFlowUseCaseDelegate.safePrepare so that callers supply a single onError callback
 * instead of three handlers. Each handler calls onError with its own fixed GlobalErrorType.
 */
package com.calnono.one.pl.domain.extensions

import app.common.kotlin.ApiMarker as c_2
import com.calnono.one.domain.error.GlobalErrorType
import com.calnono.one.domain.error.SafeFlowUseCaseDelegate
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow

/**
 * For use cases whose input is Unit. The three lambdas are passed in order and report
 * GENERIC_ERROR, UNAUTHORIZED and NETWORK_UNAVAILABLE.
 */
@c_2
fun <R> SafeFlowUseCaseDelegate.safePrepareWithErrorHandler(
    flowUseCase: FlowUseCase<Unit, R>,
    onError: suspend (type: GlobalErrorType) -> Unit
): Flow<R> =
    safePrepare(
        flowUseCase,
        { onError(GlobalErrorType.GENERIC_ERROR) },
        { onError(GlobalErrorType.UNAUTHORIZED) },
        { onError(GlobalErrorType.NETWORK_UNAVAILABLE) }
    )

/**
 * Uses the same error mapping, with the input passed to safePrepare before the handlers.
 */
@c_2
fun <T, R> SafeFlowUseCaseDelegate.safePrepareWithInput(
    flowUseCase: FlowUseCase<T, R>,
    input: T,
    onError: suspend (type: GlobalErrorType) -> Unit
): Flow<R> =
    safePrepare(
        flowUseCase,
        input,
        { onError(GlobalErrorType.GENERIC_ERROR) },
        { onError(GlobalErrorType.UNAUTHORIZED) },
        { onError(GlobalErrorType.NETWORK_UNAVAILABLE) }
    )
