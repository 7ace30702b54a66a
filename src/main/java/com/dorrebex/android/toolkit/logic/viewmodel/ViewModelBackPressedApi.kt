/*
 * Collects back-press callbacks registered before a host is attached and registers each with the
 * real BackPressedApi given to setScopedApi. Handles returned to callers read their enabled state
 * from the scoped handle when one exists. Otherwise they read it from temporaryEnabledMap, which
 * defaults to true. Both maps are keyed by the action lambda, so registering the same lambda twice
 * shares one entry.
 */
package com.dorrebex.android.toolkit.logic.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.dorrebex.android.toolkit.BackPressedApi
import com.dorrebex.android.toolkit.BackPressedApiCallbackHandle
import com.dorrebex.android.toolkit.lifecycle.ArchLifecycleDestroyEventObserver
import java.util.HashMap

public class ViewModelBackPressedApi : BackPressedApi {

    private val registrationEvents = RegistrationEventsHolder<RegistrationEvent>()
    private val callbacksMap = HashMap<() -> Unit, BackPressedApiCallbackHandle>()
    // Enabled state kept while no scoped handle exists for the action
    private val temporaryEnabledMap = HashMap<() -> Unit, Boolean>()

    override fun onBackPressed(action: () -> Unit): BackPressedApiCallbackHandle = register(null, action)

    override fun onBackPressed(
        lifecycleOwner: LifecycleOwner,
        action: () -> Unit
    ): BackPressedApiCallbackHandle = register(lifecycleOwner, action)

    private fun register(lifecycleOwner: LifecycleOwner?, action: () -> Unit): BackPressedApiCallbackHandle {
        val registrationEvent = RegistrationEvent(lifecycleOwner, action)
        registrationEvents.addValue(registrationEvent)
        return object : BackPressedApiCallbackHandle {
            override var isEnabled: Boolean
                get() = callbacksMap[action]?.isEnabled ?: (temporaryEnabledMap[action] ?: true)
                set(value) {
                    callbacksMap[action]?.isEnabled = value
                    // Always stored, even when a scoped handle exists, so a later attach after the
                    // owner's destruction restores the latest value.
                    temporaryEnabledMap[action] = value
                }

            override fun remove() {
                registrationEvents.removeValue(registrationEvent)
                callbacksMap[action]?.remove()
                temporaryEnabledMap.remove(action)
            }
        }
    }

    fun setScopedApi(owner: LifecycleOwner, backPressedCallbacksHolder: BackPressedApi) {
        registrationEvents.setObserver(owner) { event ->
            val action = event.action
            // Mirrors the caller's choice of overload, so owner-bound callbacks stay bound on the
            // scoped API too.
            val callbackHandle = if (event.lifecycleOwner == null) {
                backPressedCallbacksHolder.onBackPressed(action)
            } else {
                backPressedCallbacksHolder.onBackPressed(event.lifecycleOwner, action)
            }

            callbacksMap[action] = callbackHandle
            temporaryEnabledMap[action]?.let { callbackHandle.isEnabled = it }
        }

        // Drops the scoped handles when the owner is destroyed, so getters fall back to
        // temporaryEnabledMap until the next attach.
        owner.lifecycle.addObserver(ArchLifecycleDestroyEventObserver {
            callbacksMap.clear()
        })
    }

    /**
     * A plain class, so equality is by identity, and two registrations of the same action remain
     * separate events.
     */
    private class RegistrationEvent(val lifecycleOwner: LifecycleOwner?, val action: () -> Unit)

}
