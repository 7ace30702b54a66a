/*
 * Connects a StateHolder-based StateRegistry, or plain save and restore callbacks, to Android
 * saved instance state. Each function first reads any bundle stored under its key. It then
 * registers a provider that writes the current state into a fresh Bundle at every save.
 */
package com.dorrebex.android.toolkit.lifecycle

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import eu.pelravex.android.lifecycle.StateHolder
import eu.pelravex.android.lifecycle.StateRegistry

fun SavedStateRegistryOwner.createInstanceStateRestorer(key: String = "SavedStateRegistryOwner.createInstanceStateRestorer"): StateRegistry {
    // Null on first creation. The registry hands out a restored bundle only once per key.
    val restoredState = savedStateRegistry.consumeRestoredStateForKey(key)
    val stateRestorer = StateHolder(restoredState, key)
    // A second provider under the same key throws, so two restorers on one owner need distinct
    // keys.
    savedStateRegistry.registerSavedStateProvider(key, SavedStateRegistry.SavedStateProvider {
        Bundle().also { stateRestorer.saveTo(it) }
    })
    return stateRestorer
}

fun SavedStateHandle.createInstanceStateRestorer(key: String = "SavedStateHandle.createInstanceStateRestorer"): StateRegistry {
    val restoredState = get<Bundle?>(key)
    val stateRestorer = StateHolder(restoredState, key)
    setSavedStateProvider(key, {
        Bundle().also { stateRestorer.saveTo(it) }
    })
    return stateRestorer
}

fun <V : Any?> SavedStateRegistryOwner.registerSavedStateProvider(
    key: String,
    save: (Bundle) -> Unit,
    restore: (Bundle) -> V
): V? {
    val restoredState = savedStateRegistry.consumeRestoredStateForKey(key)
    savedStateRegistry.registerSavedStateProvider(key) {
        Bundle().also { save(it) }
    }
    // Null when nothing was restored, and restore is then never called.
    return restoredState?.let { restore(it) }
}
