/*
 * Wraps an AsyncOperation so that execute starts progress before delegating. Stopping listeners
 * are added to the inner operation before any listener added through the wrapper. The wrapper's
 * own listeners are forwarded to that same inner operation.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.base.interfaces.ValueAction
import com.dorrebex.android.toolkit.progress.ProgressSwitcher

fun <Param : Any, Result : Any> AsyncOperation<Param, Result>.withProgress(progressSwitcher: ProgressSwitcher): AsyncOperation<Param, Result> {
    // This adds a failure listener. When the inner operation comes from
    // SafeAsyncOperationsApiImpl, its errors are therefore not rethrown.
    val operationWithProgress = this.onResult { progressSwitcher.stopProgress() }
            .onFailure { progressSwitcher.stopProgress() }
    return object : AsyncOperation<Param, Result> {
        override fun onResult(result: ValueAction<in Result>): AsyncOperation<Param, Result> {
            operationWithProgress.onResult(result)
            return this
        }

        override fun execute(param: Param) {
            progressSwitcher.startProgress()
            this@withProgress.execute(param)
        }

        override fun onFailure(onFailure: ValueAction<in Exception>): AsyncOperation<Param, Result> {
            operationWithProgress.onFailure(onFailure)
            return this
        }
    }
}
