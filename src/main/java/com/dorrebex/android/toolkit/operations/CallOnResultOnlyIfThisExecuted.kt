/*
 * Wraps an action so its results reach listeners added here only when the shared executed flag
 * holds, which execute sets to true before delegating. Results from the wrapped action pass
 * through onlyIf(executed) into a list whose first entry is resetAction(executed).
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAccessor
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.onlyIf
import com.dorrebex.android.base.interfaces.resetAction

internal class CallOnResultOnlyIfThisExecuted<P, R>(val executed: ValueAccessor<Boolean>, val wrapped: ParamResultAction<P, R>) : ParamResultAction<P, R> {

    private val onResult: ParamActionList<R> = ParamActionList()

    init {
        // Added in init, so it precedes every listener registered later through onResult.
        onResult.add(resetAction(executed))
        wrapped onResult (onResult.onlyIf(executed))
    }

    override fun execute(param: P) {
        executed.value = true
        wrapped.execute(param)
    }

    override infix fun onResult(result: ValueAction<in R>): ParamResultAction<P, R> {
        onResult.add(result)
        return this
    }
}
