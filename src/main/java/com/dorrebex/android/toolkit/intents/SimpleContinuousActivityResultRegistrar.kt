/*
 * Registers an intent handler under a freshly drawn request code and returns the code to launch
 * with.
 */
package com.dorrebex.android.toolkit.intents

import com.dorrebex.android.toolkit.NextRequestCodeProvider
import intents.ActivityResultRegistrar
import intents.IntentHandlerFactory

open class SimpleContinuousActivityResultRegistrar(
        private val activityResultRegistrar: ActivityResultRegistrar,
        private val nextRequestCodeProvider: NextRequestCodeProvider
) : ContinuousActivityResultRegistrar {

    override fun register(handler: IntentHandlerFactory): Int {
        val origin = nextRequestCodeProvider.nextRequestCode
        // The handler is stored under the raw origin code, and the caller gets the code derived
        // from it. Both come from one read of nextRequestCode.
        val code = activityResultRegistrar.generateRequestCode(origin)
        activityResultRegistrar.register(origin, handler)
        return code
    }
}
