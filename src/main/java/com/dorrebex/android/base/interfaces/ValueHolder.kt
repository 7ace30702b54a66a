package com.dorrebex.android.base.interfaces

/**
 * Holds one value that can be read and replaced.
 */
interface ValueHolder<T> {
    var value: T
}
