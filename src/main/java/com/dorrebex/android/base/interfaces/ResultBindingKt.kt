package com.dorrebex.android.base.interfaces

/**
 * Registers on source a receiver that converts each From result with extractor before handing it
 * to result. It returns the receiver object for chaining.
 */
fun <THIS : ResultSource<To>, T : ResultSource<From>, From, To> THIS.bindResult(
    source: T,
    result: ValueAction<in To>,
    extractor: From.() -> To
): THIS {
    source.onResult(MappedConsumer(result, extractor as Any?.() -> To))
    return this
}
