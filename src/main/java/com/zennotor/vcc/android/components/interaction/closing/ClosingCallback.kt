/*
 * Declares the three outcomes a closing dialog or flow reports back to its caller.
 */
package com.zennotor.vcc.android.components.interaction.closing

interface ClosingCallback {
    fun onDismissed()
    fun onAccepted()
    fun onFailed()
}
