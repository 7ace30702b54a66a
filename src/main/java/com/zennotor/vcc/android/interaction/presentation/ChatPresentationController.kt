/*
 * Defines the chat presentation contract: a running flag, a settable active flag, and ways to add
 * and remove state listeners.
 */
package com.zennotor.vcc.android.interaction.presentation

import com.zennotor.vcc.shared.events.EventsSubscriber

interface ChatPresentationController: EventsSubscriber {
    val isRunning: Boolean

    var isActive: Boolean

    fun addListener(listener: ChatPresentationStateListener)

    fun removeListener(listener: ChatPresentationStateListener)
}
