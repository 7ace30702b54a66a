/*
 * Accepts any input, converts it with extractor, and passes the converted value to the wrapped
 * consumer; bindResult relies on it.
 */
package com.dorrebex.android.base.interfaces

internal class MappedConsumer<T>(
    private val consumer: ValueAction<in T>,
    private val extractor: (Any?) -> T
) : ValueAction<Any?> {

    override fun execute(value: Any?) {
        consumer.execute(extractor(value))
    }
}
