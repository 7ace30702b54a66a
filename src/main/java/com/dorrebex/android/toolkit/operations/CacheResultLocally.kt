/*
 * Extension that wraps the action in a LocallyCachedResultOperation, so a stored result is
 * replayed instead of executing again.
 */
@file:JvmName("LocallyCachedResultOperationKt")

package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamResultAction

fun <P, R> ParamResultAction<P, R>.cacheResultLocally(): ParamResultAction<P, R> {
    return LocallyCachedResultOperation(this)
}
