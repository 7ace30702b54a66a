/*
 * Adapts an AndroidX OnBackPressedDispatcher to BackPressedApi. Both overloads funnel into
 * register and differ only in which lifecycle owner they pass. Because the callback is added with
 * an owner, it is active only while that owner is at least STARTED and is removed once the owner
 * is destroyed. The returned handle forwards remove and isEnabled to that callback.
 */
package com.dorrebex.android.toolkit

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

class BackPressedApiImpl(
    private val backPressedDispatcher: OnBackPressedDispatcher,
    private val lifecycleOwner: LifecycleOwner
) : BackPressedApi {

    /**
     * Uses the owner given at construction.
     */
    override fun onBackPressed(action: () -> Unit) = register(lifecycleOwner, action)

    override fun onBackPressed(
        lifecycleOwner: LifecycleOwner,
        action: () -> Unit
    ) = register(lifecycleOwner, action)

    private fun register(
        lifecycleOwner: LifecycleOwner,
        action: () -> Unit
    ): BackPressedApiCallbackHandle {
        val callback = backPressedDispatcher.addCallback(lifecycleOwner) {
            action()
        }
        return object : BackPressedApiCallbackHandle {
            override fun remove() = callback.remove()

            override var isEnabled: Boolean
                get() = callback.isEnabled
                set(value) {
                    callback.isEnabled = value
                }
        }
    }
}
