/*
 * Contract for an extension that makes an action reuse a cached result.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamResultAction

interface NonLifecycledCachedOperationsApi {
    fun <P, R> ParamResultAction<P, R>.cacheResult(): ParamResultAction<P, R>
}
