package com.dorrebex.android.toolkit.intents

import intents.IntentHandlerFactory

/**
 * Registers handlers for activity results and gives out the request codes they are registered under.
 */
interface ContinuousActivityResultRegistrar {
    /**
     * Registers the [handler] and returns the request code it is registered under.
     */
    fun register(handler: IntentHandlerFactory): Int
}
