@file:JvmName("ContinuousActivityResultRegistrarKt")

package com.dorrebex.android.toolkit.intents

import com.dorrebex.android.toolkit.NextRequestCodeProvider
import com.dorrebex.android.toolkit.lifecycle.DestroyNotifierProvider
import intents.ActivityResultRegistrar

/**
 * Creates a [ContinuousActivityResultRegistrar] that registers through the [parent] registrar,
 * bound to the destroy notifier of this [DestroyNotifierProvider].
 */
fun DestroyNotifierProvider.createContinuousActivityResultRegistrar(
    parent: ActivityResultRegistrar,
    nextRequestCodeProvider: NextRequestCodeProvider
): ContinuousActivityResultRegistrar {
    // The child wrapper ties registrations to this provider's destroy notifier, while request
    // codes still come from the given provider.
    return ChildContinuousActivityResultRegistrar(parent, destroyNotifier, nextRequestCodeProvider)
}

/**
 * Wraps this [ActivityResultRegistrar] in a [SimpleContinuousActivityResultRegistrar].
 */
fun ActivityResultRegistrar.createContinuousActivityResultRegistrar(
    nextRequestCodeProvider: NextRequestCodeProvider
) : ContinuousActivityResultRegistrar {
    // There is no child wrapper here, so registrations are not bound to any destroy notifier.
    return SimpleContinuousActivityResultRegistrar(this, nextRequestCodeProvider)
}
