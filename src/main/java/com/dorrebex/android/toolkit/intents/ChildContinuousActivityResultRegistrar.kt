package com.dorrebex.android.toolkit.intents

import com.dorrebex.android.toolkit.NextRequestCodeProvider
import eu.pelravex.android.lifecycle.DestroyNotifier
import intents.ActivityResultRegistrar

/**
 * A [ContinuousActivityResultRegistrar] that registers through a [ChildActivityResultRegistrar]
 * created from the [parent] registrar and the [destroyNotifier].
 *
 * Request codes are taken from the [nextRequestCodeProvider].
 *
 * See [createContinuousActivityResultRegistrar]
 */
class ChildContinuousActivityResultRegistrar(
    parent: ActivityResultRegistrar,
    destroyNotifier: DestroyNotifier,
    nextRequestCodeProvider: NextRequestCodeProvider
) : SimpleContinuousActivityResultRegistrar(
    ChildActivityResultRegistrar(parent, destroyNotifier),
    nextRequestCodeProvider
)
