/*
 * Exposes an ActivityResultReturner as a read-only property for implementers.
 */
package com.dorrebex.android.toolkit.intents

interface ActivityResultReturnerProvider {
    val activityResultReturner: ActivityResultReturner
}
