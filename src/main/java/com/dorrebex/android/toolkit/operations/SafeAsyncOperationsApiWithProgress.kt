/*
 * Supplies the progressSwitcher from ProgressSwitcherProvider to withProgress, so callers need not
 * pass one.
 */
package com.dorrebex.android.toolkit.operations

import com.dorrebex.android.toolkit.progress.ProgressSwitcherProvider

interface SafeAsyncOperationsApiWithProgress : SafeAsyncOperationsApi, ProgressSwitcherProvider {

    fun <Param : Any, Result : Any> AsyncOperation<Param, Result>.withProgress(): AsyncOperation<Param, Result> {
        return withProgress(progressSwitcher)
    }

}
