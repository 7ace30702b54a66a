package com.dorrebex.android.toolkit.logic

import com.dorrebex.android.toolkit.nonThreadSafeLazy
import com.dorrebex.android.toolkit.operations.AsyncOperation
import com.dorrebex.android.toolkit.operations.withProgress
import com.dorrebex.android.toolkit.progress.ProgressSwitcher
import com.dorrebex.android.toolkit.storage.Storage

abstract class BaseToolkitLogic<HELPER, LOGIC_DEPENDENCIES : ToolkitViewAwareLogicDependencies>
    : BaseLogic<HELPER, LOGIC_DEPENDENCIES>(),
    ToolkitViewAwareLogic {

    /**
     * Read from logicDependencies on first access, then cached; this lazy is not synchronized.
     */
    override val storage: Storage by nonThreadSafeLazy { logicDependencies.storage }

    /**
     * Re-read from logicDependencies on every access, unlike storage.
     */
    override val progressSwitcher: ProgressSwitcher
        get() = logicDependencies.progressSwitcher

    /**
     * Opakowanie operacji asynchronicznej, przypiętej w sposób bezpieczny do widoków.
     * Opcjonalnie pokazuje progress, w trakcie trwania operacji.
     */
    override fun <Param : Any, Result : Any> AsyncOperation<Param, Result>.withProgress()
            : AsyncOperation<Param, Result> {
        // Does what the ToolkitViewAwareLogic default does (a super call cannot take the
        // extension receiver): the operation shows progress through progressSwitcher.
        return withProgress(progressSwitcher)
    }
}
