/*
 * Records activity-result registrations made before any real host exists, hands callers
 * placeholder launchers, and forwards each registration to a real factory once setScopedFactory
 * attaches one. The private register stores a placeholder launcher under its key and queues a
 * Registration in the holder. The observer set in setScopedFactory registers each recorded
 * Registration with the scoped factory, then plugs the returned launcher into the matching
 * placeholder. A registration bound to a lifecycle owner removes its launcher and its queued
 * Registration when that owner is destroyed.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.intents.ActivityResultLauncherFactory
import com.dorrebex.android.toolkit.lifecycle.ArchLifecycleDestroyEventObserver
import java.util.HashMap

public class ViewModelActivityResultLauncherFactory : ActivityResultLauncherFactory {

    private val registrations = RegistrationEventsHolder<Registration<*, *>>()
    /**
     * Keyed by the registration key, so registering the same key again replaces the earlier
     * placeholder, and only the newest one receives scoped launchers.
     */
    private val launchers = HashMap<String, ViewModelActivityResultLauncher<*>>()

    override fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncherFactory.Launcher<I> = register(key, contract, callback, null)

    override fun <I, O> register(
        key: String,
        lifecycleOwner: LifecycleOwner,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
    ): ActivityResultLauncherFactory.Launcher<I> = register(key, contract, callback, lifecycleOwner)

    /**
     * Both public overloads end up here. A null lifecycleOwner marks a registration that no
     * owner's destruction will remove.
     */
    private fun <I, O> register(
        key: String,
        contract: ActivityResultContract<I, O>,
        callback: ActivityResultCallback<O>,
        lifecycleOwner: LifecycleOwner?,
    ): ViewModelActivityResultLauncher<I> {
        val launcher = ViewModelActivityResultLauncher<I>()
        launchers[key] = launcher
        val registration = Registration(key, contract, callback, lifecycleOwner)
        registrations.addValue(registration)

        // Forget the registration once its owner is destroyed
        lifecycleOwner?.lifecycle?.addObserver(ArchLifecycleDestroyEventObserver {
            launchers.remove(key)
            registrations.removeValue(registration)
        })

        return launcher
    }

    /**
     * Registration<*, *> erases the input and output types, so the casts to Any are unchecked.
     * Contract and callback still match, because both come from the same register call.
     */
    @Suppress("UNCHECKED_CAST")
    fun setScopedFactory(scope: LifecycleOwner, scopedFactory: ActivityResultLauncherFactory) {
        registrations.setObserver(scope) { (key, contract, callback, lifecycleOwner) ->
            val launcher = if (lifecycleOwner == null) {
                scopedFactory.register(
                    key,
                    contract as ActivityResultContract<Any, Any>,
                    callback as ActivityResultCallback<Any>
                )
            } else {
                scopedFactory.register(
                    key,
                    lifecycleOwner,
                    contract as ActivityResultContract<Any, Any>,
                    callback as ActivityResultCallback<Any>
                )
            }

            (launchers[key] as? ViewModelActivityResultLauncher<Any>)?.setScopedLauncher(scope, launcher)
        }
    }

}
