/*
 * Carries one-off session events (idle, dismissed, logout with an optional message) from senders
 * to a collector through a single channel. With receiveAsFlow, each event reaches only one
 * collector, even when several collect.
 */
package com.calnono.one.session.ui.feature.load

import injection.config.AppScope as b_2
import com.calnono.one.domain.type.logout.LogoutCasesType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

@b_2
class SessionEventBus {

    // Rendezvous channel: a send suspends until a collector receives the event
    val eventChannel = Channel<SessionEvent>()

    val events: Flow<SessionEvent> = eventChannel.receiveAsFlow()

    sealed class SessionEvent {
        object Idle : SessionEvent()
        object Dismissed : SessionEvent()
        data class Logout(val type: LogoutCasesType, val message: String? = null) : SessionEvent()
    }
}
