/*
 * Adapts a getter and setter lambda pair into a ValueAccessor.
 */
package com.dorrebex.android.toolkit

import com.dorrebex.android.base.interfaces.ValueAccessor

class DelegatingValueHolder<T>(
    private val getValue: () -> T,
    private val setValue: (T) -> Unit
) : ValueAccessor<T> {
    /**
     * Explicit invoke calls the stored lambda instead of recursing.
     */
    override fun getValue(): T = getValue.invoke()

    override fun setValue(value: T) = setValue.invoke(value)
}
