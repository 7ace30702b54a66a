package com.dorrebex.android.toolkit.coroutines

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableSharedFlow as l_2

/**
 * Lets Unit signals be sent without passing Unit each time.
 */
suspend inline fun l_2<Unit>.emit() = emit(Unit)

/**
 * Returns size of the collection held in this state flow.
 */
val <T> StateFlow<Collection<T>>.size: Int
    get() = value.size
