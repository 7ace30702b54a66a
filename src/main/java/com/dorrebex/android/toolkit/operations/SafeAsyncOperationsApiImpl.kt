/*
 * Builds an AsyncOperation whose job runs on workExecutor through SafeAsyncTask, keyed by a name
 * taken once from NextOperationNameProvider. The shared callbackFun is registered with
 * destroyNotifier when the operation is built. It routes the task's (result, error) pair to the
 * listeners held in two ParamActionLists. execute starts a task only when none is registered under
 * that name.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ParamActionList
import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.lifecycle.FinishableSafeLifecycleNotifierProvider
import java.util.concurrent.Callable
import java.util.concurrent.Executor

internal class SafeAsyncOperationsApiImpl(
    private val namesHelper: NextOperationNameProvider,
    private val destroyNotifier: FinishableSafeLifecycleNotifierProvider,
    private val workExecutor: Executor
) : SafeAsyncOperationsApi {

    override fun <Param : Any, Result : Any> asyncOperation(
        job: (Param) -> Callable<Result>
    ): AsyncOperation<Param, Result> {
        val callback = ParamActionList<Result>()
        val errorCallback = ParamActionList<Exception>()
        // It is read once, so registerForTask, getTask and every new task share the same key.
        val nextOperationName = namesHelper.nextOperationName
        val callbackFun = { returnedPair: Pair<Result?, Exception?> ->
            val error = returnedPair.second
            if (error == null) {
                // A null error is taken to mean first holds the result. The cast to Result is
                // unchecked.
                @Suppress("UNCHECKED_CAST")
                callback.execute(returnedPair.first as Result)
            } else {
                // Without any failure listener the error is rethrown
                if (errorCallback.isEmpty) {
                    throw error
                } else {
                    errorCallback.execute(error)
                }
            }
        }
        SafeAsyncTask.registerForTask(nextOperationName, destroyNotifier, callbackFun)
        return object : AsyncOperation<Param, Result> {
            override fun onResult(result: ValueAction<in Result>): AsyncOperation<Param, Result> {
                callback.add(result)
                return this
            }

            override fun execute(param: Param) {
                // If a task under this name is still found, the call does nothing and its param is
                // dropped.
                if (SafeAsyncTask.getTask(nextOperationName) == null) {
                    SafeAsyncTask(
                        nextOperationName,
                        destroyNotifier,
                        callbackFun,
                        BackgroundCallable(job.invoke(param))
                    ).executeOnExecutor(workExecutor)
                }
            }

            override fun onFailure(onFailure: ValueAction<in Exception>): AsyncOperation<Param, Result> {
                errorCallback.add(onFailure)
                return this
            }
        }
    }


}
