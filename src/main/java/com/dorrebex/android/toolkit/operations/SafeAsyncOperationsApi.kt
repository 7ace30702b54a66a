/*
 * Declares a factory for AsyncOperations built from a per-parameter Callable.
 */
package com.dorrebex.android.toolkit.operations

import java.util.concurrent.Callable

interface SafeAsyncOperationsApi {

    fun <Param : Any, Result : Any> asyncOperation(
        job: (Param) -> Callable<Result>
    ): AsyncOperation<Param, Result>

}
