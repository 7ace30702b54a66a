/*
 * Extension helpers for ParamResultAction that keep their state in holders made by the saved-value
 * factory this interface extends.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.toolkit.lifecycle.SavedValueHolderFactory
import com.dorrebex.android.toolkit.lifecycle.nonNullSavedValueHolder
import com.dorrebex.android.toolkit.lifecycle.savedValueHolder

interface SavedOperationsApi : SavedValueHolderFactory {

    fun <P, R> ParamResultAction<P, R>.callOnResultOnlyIfThisExecuted(): ParamResultAction<P, R> {
        // Wraps this action with a non-null holder that starts as false.
        return CallOnResultOnlyIfThisExecuted(nonNullSavedValueHolder(false), this)
    }

    fun <P, R> ParamResultAction<P, R>.onResultWithParam(
        action: (param: P, result: R) -> Unit
    ): ParamResultAction<P, R> {
        // Keeps the last parameter passed to execute, so the result handler can pair it with the
        // result.
        val paramHolder = savedValueHolder<P>()
        val operation =
            object : ParamResultAction<P, R> by this {
                override fun execute(param: P) {
                    paramHolder.value = param
                    this@onResultWithParam.execute(param)
                }
            }
        operation.onResult {
            // Passes the recorded parameter, cast to P, together with the result.
            action(paramHolder.value as P, it)
        }
        return operation
    }
}
