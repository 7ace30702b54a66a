/*
 * Runs a Callable and turns its outcome into a pair: the result with null, or null with the thrown
 * Exception.
 */
package com.dorrebex.android.toolkit.operations

import java.util.concurrent.Callable

internal class BackgroundCallable<Result>(val callable: Callable<Result>) : () -> Pair<Result?, Exception?> {

    override fun invoke(): Pair<Result?, Exception?> {
        return try {
            callable.call() to null
        } catch (exception: Exception) {
            null to exception
        }
    }

}
