/*
 * Exposes one ContinuousActivityResultRegistrar to any class that implements this interface.
 */
package com.dorrebex.android.toolkit.intents

/**
 * Provides a [ContinuousActivityResultRegistrar].
 */
interface ContinuousActivityResultRegistrarProvider {
    val continuousActivityResultRegistrar: ContinuousActivityResultRegistrar
}
