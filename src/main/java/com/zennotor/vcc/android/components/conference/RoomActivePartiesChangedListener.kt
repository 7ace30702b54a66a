/*
 * Receives join or leave notices for AgentGuest parties, together with that party's data.
 */
package com.zennotor.vcc.android.components.conference

import party.PartyData

interface RoomActivePartiesChangedListener {
    enum class ChangeType {
        JOINED, LEFT
    }

    fun roomActiveAgentGuestChanged(partyChange: ChangeType, partyData: PartyData)
}
