/*
 * Creates a launcher factory for a fragment on top of the registry of its host or its activity.
 * Also adapts an AndroidX launcher to the toolkit's Launcher interface.
 */
@file:JvmName("ChildActivityResultLauncherFactoryKt")

package com.dorrebex.android.toolkit.intents

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment

/**
 * The fragment becomes the lifecycle owner for any registration made without one.
 */
fun Fragment.createActivityResultLauncherFactory(): ActivityResultLauncherFactory {
    return ChildActivityResultLauncherFactory(
        DefaultActivityResultLauncherFactory(parentFactory),
        this
    )
}

/**
 * Uses the host's registry when the host owns one. Otherwise it falls back to the activity's
 * registry, and requireActivity throws if the fragment is not attached.
 */
private val Fragment.parentFactory: ActivityResultRegistry
    get() {
        return when (val host = host) {
            is ActivityResultRegistryOwner -> host.activityResultRegistry
            else -> requireActivity().activityResultRegistry
        }
    }

/**
 * The adapter only forwards launch with its input and options.
 */
fun <I> ActivityResultLauncher<I>.toToolkitLauncher() : ActivityResultLauncherFactory.Launcher<I> {
    return object : ActivityResultLauncherFactory.Launcher<I> {
        override fun launch(input: I, options: ActivityOptionsCompat?) {
            this@toToolkitLauncher.launch(input, options)
        }
    }
}
