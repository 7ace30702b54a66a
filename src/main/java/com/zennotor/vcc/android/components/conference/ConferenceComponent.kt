/*
 * Contract for tracking the parties in a conference room. It covers lookups by role or public id,
 * listeners for AgentGuest changes, Agent changes and completed loads, and a reset through clear.
 */
package com.zennotor.vcc.android.components.conference

import com.zennotor.vcc.android.rest.PartyRole
import party.PartyData

interface ConferenceComponent {
    val isInitialized: Boolean

    fun initialize()

    /**
     * Returns the first matching party, or null when none match.
     */
    fun getPartyByRole(partyRole: PartyRole): PartyData?
    fun getPartyByPublicId(partyPublicId: String): PartyData?

    fun addRoomActivePartiesListener(listener: RoomActivePartiesChangedListener)
    fun removeRoomActivePartiesListener(listener: RoomActivePartiesChangedListener)

    fun addAgentPartyListener(listener: AgentPartyListener)
    fun removeAgentPartyListener(listener: AgentPartyListener)

    fun addInitializedListener(listener: RoomActivePartiesInitializedListener)
    fun removeInitializedListener(listener: RoomActivePartiesInitializedListener)

    fun hasAgentGuest(): Boolean

    fun clear()
}
