/*
 * Forwards every registration to a parent factory. When the caller passes no lifecycle owner, it
 * supplies its own.
 */
package com.dorrebex.android.toolkit.intents

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner

class ChildActivityResultLauncherFactory(
    private val parentRegistry: ActivityResultLauncherFactory,
    private val lifecycleOwner: LifecycleOwner
) : ActivityResultLauncherFactory {

    /**
     * The owner-less overload passes this factory's lifecycleOwner to the parent, so those
     * registrations are bound to the child's owner.
     */
    override fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncherFactory.Launcher<I> {
        return register(key, lifecycleOwner, contract, callback)
    }

    /**
     * An explicit owner is passed through unchanged, and this factory's own owner is ignored here.
     */
    override fun <I, O> register(
        key: String, lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>
    ): ActivityResultLauncherFactory.Launcher<I> {
        return parentRegistry.register(key, lifecycleOwner, contract, callback)
    }

}
