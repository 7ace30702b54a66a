/*
 * Exposes the list itself as its value. setValue replaces the contents in place, so existing
 * references see the change.
 */
package com.dorrebex.android.base.interfaces

class ListHolder<T : Any> : ArrayList<T>(), ValueAccessor<List<T>> {

    override fun getValue(): List<T> = this

    override fun setValue(value: List<T>) {
        clear()
        addAll(value)
    }
}
