/*
 * Parameterised action that also reports failures; onFailure and onResult return the operation so
 * listeners can be chained.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction

interface AsyncOperation<Param, Result> : ParamResultAction<Param, Result> {

    fun onFailure(onFailure: ValueAction<in Exception>): AsyncOperation<Param, Result>

    override fun onResult(result: ValueAction<in Result>): AsyncOperation<Param, Result>
}
