/*
 * Contract for a component that keeps CustomerSessionCallback listeners and can be started and
 * stopped with the session.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import app.callbacks.CustomerSessionCallback

interface SessionCallbackComponent {
    fun addListener(listener: CustomerSessionCallback)
    fun removeListener(listener: CustomerSessionCallback)
    fun start()
    /**
     * Defaults to false; PelvitorSessionTerminator passes true.
     */
    fun stop(forceStop: Boolean = false)
}
