/*
 * Declares the contract for reading the on/off recording state and for registering recording
 * listeners and state-change listeners, with event subscription inherited from EventsSubscriber.
 */
package com.zennotor.vcc.android.feature.bravino

import com.zennotor.vcc.shared.events.EventsSubscriber

import app.bravino.BraviNoListener
import app.bravino.BraviNoStateListener

interface BraviNoManager : EventsSubscriber {
    fun getRecordingState(): BraviNoState

    fun attachRecordingListener(listener: BraviNoListener)

    fun detachRecordingListener(listener: BraviNoListener)

    fun addStateListener(listener: BraviNoStateListener)

    fun removeStateListener(listener: BraviNoStateListener)
}
