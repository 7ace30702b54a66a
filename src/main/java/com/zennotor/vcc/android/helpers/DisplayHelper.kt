/*
 * Contract for registering a listener told about default-display changes.
 */
package com.zennotor.vcc.android.helpers

import android.view.Display

interface DisplayHelper {
    interface Listener {
        fun onDefaultDisplayChanged(defaultDisplay: Display)
    }

    fun register(listener: Listener)
    fun unregister()
}
