/*
 * The contract for a component that reports whether presentation is running, holds an active flag,
 * and attaches or detaches presentation state listeners.
 */
package com.zennotor.vcc.android.interaction.presentation

import interaction.callbacks.PresentationStateListener
import com.zennotor.vcc.shared.events.EventsSubscriber

interface PresentationController: EventsSubscriber {
    val isRunning: Boolean

    var isActive: Boolean

    fun attachListener(listener: PresentationStateListener)

    fun detachListener(listener: PresentationStateListener)
}
