/*
 * Controls one registered back-press action: isEnabled toggles it, and remove() unregisters it.
 */
package com.dorrebex.android.toolkit

interface BackPressedApiCallbackHandle {
    fun remove()

    var isEnabled: Boolean
}
