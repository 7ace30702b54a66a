package com.dorrebex.android.base.interfaces

/**
 * onResult returns a ResultSource so registrations can be chained.
 */
interface ResultSource<R> {

    /**
     * Adds result receiver. The receiver should be called when result is ready.
     * Receiver can be called many times if the source is a complex object with it's own inner logic.
     */
    infix fun onResult(result: ValueAction<in R>): ResultSource<R>
}
