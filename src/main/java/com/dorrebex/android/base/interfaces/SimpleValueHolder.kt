/*
 * Holds one value that may be null, starting with the constructor argument; clear sets it back to
 * null.
 */
package com.dorrebex.android.base.interfaces

open class SimpleValueHolder<V : Any?>(value: V? = null) : ValueAccessor<V> {

    /**
     * The unchecked cast lets a stored null come back typed as V.
     */
    override fun getValue(): V = current as V

    override fun setValue(value: V) {
        current = value
    }

    fun clear() {
        setValue(null as V)
    }

    private var current: V? = value
}
