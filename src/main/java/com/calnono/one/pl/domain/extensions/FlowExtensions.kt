package com.calnono.one.pl.domain.extensions

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlin.reflect.KClass

internal fun <T> flowOf(block: suspend () -> T): Flow<T> =
    flow { emit(block()) }

// Retries only when the failure is one of the given exception types, optionally waiting before each retry.
fun <T> Flow<T>.retryWhenFailedWithAnyOf(
    exceptions: Set<KClass<out Exception>>,
    retryDelay: Long?
): Flow<T> {
    // No retry count is given, so a matching failure is retried without limit; the delay runs only
    // before an actual retry.
    return retry { cause ->
        exceptions.any { it.isInstance(cause) }.also { shouldRetry ->
            if (retryDelay != null && shouldRetry) delay(retryDelay)
        }
    }
}
