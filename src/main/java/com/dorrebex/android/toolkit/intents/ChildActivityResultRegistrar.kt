/*
 * Records the request codes a child registers through its parent registrar. When the child's
 * destroy notifier fires, it unregisters all of them from the parent. Request code generation is
 * delegated straight to the parent.
 */
package com.dorrebex.android.toolkit.intents

import eu.pelravex.android.lifecycle.DestroyNotifier
import intents.ActivityResultRegistrar
import intents.IntentHandlerFactory

open class ChildActivityResultRegistrar(
    protected open val parent: ActivityResultRegistrar,
    private val childDestroyNotifier: DestroyNotifier
) : ActivityResultRegistrar {

    /**
     * Each code is held only once, so duplicates collapse. An explicit unregister removes the
     * code, so destroy does not unregister it again.
     */
    protected val requestedCodes: HashSet<String> = hashSetOf()

    init {
        with(childDestroyNotifier) {
            // The listener calls parent.unregister rather than this.unregister, so requestedCodes
            // is not modified while it is being iterated.
            registerOnDestroyListener {
                for (code in requestedCodes) {
                    parent.unregister(code)
                }
            }
        }
    }

    override fun generateRequestCode(code: String): Int = parent.generateRequestCode(code)

    override fun register(requestCode: String, handler: IntentHandlerFactory) {
        requestedCodes.add(requestCode)
        parent.register(requestCode, handler)
    }

    override fun unregister(requestCode: String) {
        requestedCodes.remove(requestCode)
        parent.unregister(requestCode)
    }
}
