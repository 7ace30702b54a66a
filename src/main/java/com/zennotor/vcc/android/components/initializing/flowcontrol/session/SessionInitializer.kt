/*
 * Contract for session start-up. start returns a Completable of the whole setup, and listeners
 * hear about downloaded resources.
 */
package com.zennotor.vcc.android.components.initializing.flowcontrol.session

import app.listeners.ResourcesListener
import io.reactivex.Completable

interface SessionInitializer {
        fun start(forceNewSession: Boolean, flowStream: Completable): Completable
        fun close()

        fun addListener(listener: ResourcesListener)
        fun removeListener(listener: ResourcesListener)
}
