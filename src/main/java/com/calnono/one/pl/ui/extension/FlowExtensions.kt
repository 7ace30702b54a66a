package com.calnono.one.pl.ui.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import app.core.result.Result2 as Result

/**
 * Triggers [action] if the last value emitted by the [Flow] is a failure or the flow completed
 * with an exception.
 *
 * Similar to [onCompletion] in that the lambda only runs once the Flow completes whether or not
 * it contained an exception or not.
 * */
fun <T, E> Flow<Result<T, E>>.onCompletionWithFailureOrException(
    action: () -> Unit,
): Flow<Result<T, E>> {
    // The wrapper records each emission so the completion handler can read the final value.
    val upstream = LastValueFlow(this)
    // Runs on an exception or when the last value was a Failure. An empty flow leaves lastValue
    // null and does not trigger action.
    return upstream.onCompletion { cause ->
        if (cause != null || upstream.lastValue is Result.Failure) action()
    }
}

/**
 * Keeps the latest value emitted by the [upstream] flow
 * */
private class LastValueFlow<T>(
    private val upstream: Flow<T>,
) : Flow<T> {
    var lastValue: T? = null
        private set

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect {
            this.lastValue = it
            collector.emit(it)
        }
    }
}
