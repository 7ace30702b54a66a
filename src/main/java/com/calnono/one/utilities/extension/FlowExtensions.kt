package com.calnono.one.utilities.extension

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList

/**
 * Collects every value of this flow and emits them once as a single list.
 */
fun <T> Flow<T>.flatten(): Flow<List<T>> {
    // Waits for the source to complete; an empty source emits one empty list.
    return flow {
        emit(this@flatten.toList())
    }
}
