package com.calnono.one.pl.blik.contactless.ui.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.transformWhile

// Like takeWhile, but the first value failing the predicate is emitted too.
internal fun <T> Flow<T>.takeWhileIncludingFailing(predicate: suspend (T) -> Boolean) =
    transformWhile {
        // Emit before testing, so the value that ends the flow still reaches the collector.
        emit(it)
        predicate(it)
    }
