package com.dorrebex.android.toolkit.logic

/**
 * Element logiki inicjowany.
 */
interface Initiable<out Init> {

    /** Obiekt inicjujący, wstrzykiwany przez fabrykę. */
    val init: @UnsafeVariance Init?
}
