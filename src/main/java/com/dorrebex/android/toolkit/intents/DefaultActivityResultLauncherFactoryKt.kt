@file:JvmName("DefaultActivityResultLauncherFactoryKt")

package com.dorrebex.android.toolkit.intents

import androidx.activity.result.ActivityResultRegistryOwner

/**
 * Creates the [ActivityResultLauncherFactory] using the registry of this [ActivityResultRegistryOwner].
 */
fun ActivityResultRegistryOwner.createActivityResultLauncherFactory() : ActivityResultLauncherFactory {
    // The registry is read now, so the owner must already provide it.
    return DefaultActivityResultLauncherFactory(this)
}
