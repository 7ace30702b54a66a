@file:JvmName("ExternalCallerImplKt")

package com.dorrebex.android.toolkit.intents

import android.content.ActivityNotFoundException

/**
 * Executes the [launch] and handles the _no activation_ case using the [ifNotFound] callback.
 * Returns `true` iff the activation succeeded without callback action.
 *
 * The [ifNotFound] callback triggers when the launch fails with a [ActivityNotFoundException].
 */
fun launchExternalIntentSafely(
    launch: () -> Unit,
    ifNotFound: () -> Unit
): Boolean {
    // Only ActivityNotFoundException is handled; any other failure, including one thrown by
    // ifNotFound, propagates.
    try {
        launch()
        return true
    } catch (e: ActivityNotFoundException) {
        ifNotFound()
    }
    // Reached only after ifNotFound has run.
    return false
}
