package com.dorrebex.android.toolkit.intents

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner

/**
 * The activity result launcher factory can be created using [ActivityResultRegistryOwner] or
 * the [activityResultRegistry] itself. If the owner is provided, the registry is obtained by
 * [ActivityResultRegistryOwner.getActivityResultRegistry] method. The registry is used to
 * register result launchers.
 *
 * Use [ActivityResultRegistryOwner.createActivityResultLauncherFactory] to create an instance of
 * this factory.
 */
class DefaultActivityResultLauncherFactory (
    private val activityResultRegistry : ActivityResultRegistry
) : ActivityResultLauncherFactory {

    /**
     * The registry is read once here, so a registry the owner exposes later is not picked up.
     */
    constructor(activityResultRegistryOwner: ActivityResultRegistryOwner) : this(
        activityResultRegistryOwner.activityResultRegistry
    )

    /**
     * Per ActivityResultRegistry rules, a launcher registered without a lifecycle owner stays
     * registered until it is explicitly unregistered.
     */
    override fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncherFactory.Launcher<I> {
        return activityResultRegistry.register(
            key,
            contract,
            callback
        ).toToolkitLauncher()
    }

    /**
     * Per ActivityResultRegistry rules, this variant unregisters when the owner is destroyed and
     * must be called before the owner reaches STARTED.
     */
    override fun <I, O> register(
        key: String,
        lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>
    ): ActivityResultLauncherFactory.Launcher<I> {
        return activityResultRegistry.register(
            key,
            lifecycleOwner,
            contract,
            callback
        ).toToolkitLauncher()
    }

}
