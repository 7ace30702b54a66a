/*
 * Declares a fluent API for launching activities for a result. Callers configure a launcher with a
 * result action and options, then execute it with its input.
 */
package com.dorrebex.android.toolkit.intents

import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import com.dorrebex.android.base.interfaces.ParamResultAction

interface ActivityResultLauncherApi {
    fun <I, O> callActivity(contract: ActivityResultContract<I, O>): Launcher<I, O>
    fun <I, O> callExternalActivity(contract: ActivityResultContract<I, O>): ExternalLauncher<I, O>

    interface Launcher<I, O> : ParamResultAction<I, O> {
        fun withOptions(options: (I) -> ActivityOptionsCompat?): Launcher<I, O>
    }

    /**
     * ifNotFound sets what runs with the input when the external launch finds no target activity.
     */
    interface ExternalLauncher<I, O> : Launcher<I, O> {
        fun ifNotFound(action: (I) -> Unit): ExternalLauncher<I, O>
    }
}
