/*
 * Adds an asyncOperation variant that ignores its Any parameter, and onResultOrError, which runs
 * one action on either outcome.
 */
package com.dorrebex.android.toolkit.operations

import java.util.concurrent.Callable

fun <Result : Any> SafeAsyncOperationsApi.asyncOperation(job: () -> Callable<Result>): AsyncOperation<Any, Result> {
    return asyncOperation { job.invoke() }
}

fun <Param : Any, Result : Any> AsyncOperation<Param, Result>.onResultOrError(action:() -> Unit):AsyncOperation<Param,Result>{
    val operation = this.onResult { action.invoke() }
    operation.onFailure { action.invoke() }
    return this
}
