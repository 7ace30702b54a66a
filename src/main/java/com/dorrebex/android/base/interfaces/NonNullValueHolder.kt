/*
 * Supplies its value lazily: the supplier runs on the first read, and the result is cached until
 * setValue replaces it.
 */
package com.dorrebex.android.base.interfaces

open class NonNullValueHolder<V : Any>(
    private var supplier: () -> V,
) : ValueAccessor<V> {

    /**
     * Wraps a ready value, so the first read just returns and caches it.
     */
    constructor(currentValue: V) : this({ currentValue })

    override fun getValue(): V = cached ?: supplier().also { cached = it }

    override fun setValue(value: V) {
        cached = value
    }

    private var cached: V? = null
}
