/*
 * Wraps an action and replays its result: a listener added first stores each result the wrapped
 * action emits, and execute delegates only while nothing is stored.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction

internal class LocallyCachedResultOperation<P, R>(val wrapped: ParamResultAction<P, R>) : ParamResultAction<P, R> {

    private var result: R? = null

    private val onResult: ParamActionList<R> = ParamActionList<R>().apply { add { result = it } }

    init {
        wrapped onResult onResult
    }

    override infix fun onResult(result: ValueAction<in R>): ParamResultAction<P, R> {
        onResult.add(result)
        return this
    }

    override fun execute(param: P) {
        val result = this.result
        // A null result is never treated as cached, and once a value is stored the param is
        // ignored, so a different param still gets the earlier result.
        if (result == null) {
            wrapped.execute(param)
        } else {
            onResult.execute(result)
        }
    }
}
