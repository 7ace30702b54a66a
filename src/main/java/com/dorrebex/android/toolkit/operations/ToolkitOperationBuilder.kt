/*
 * Lets result and failure handlers be chained on an operation, because onResult is narrowed to
 * return this builder and onFailure is added.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamResultAction
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.base.interfaces.VoidAction

interface ToolkitOperationBuilder<P, R> : ParamResultAction<P, R> {
    override fun onResult(result: ValueAction<in R>): ToolkitOperationBuilder<P, R>
    fun onFailure(action: VoidAction): ToolkitOperationBuilder<P, R>
}
