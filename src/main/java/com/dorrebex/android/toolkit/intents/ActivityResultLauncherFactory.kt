/*
 * Declares how launchers are registered under a string key with a contract and a result callback.
 * Registration can optionally be tied to a lifecycle owner.
 */
package com.dorrebex.android.toolkit.intents

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.LifecycleOwner

interface ActivityResultLauncherFactory {

    /**
     * If the caller gives no options, launch receives null options.
     */
    interface Launcher<I> {
        fun launch(input: I, options: ActivityOptionsCompat? = null)
    }

    fun <I, O> register(key: String, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): Launcher<I>

    /**
     * This is the overload that takes a lifecycle owner. The child factory routes its owner-less
     * calls here.
     */
    fun <I, O> register(key: String, lifecycleOwner: LifecycleOwner, contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): Launcher<I>
}
