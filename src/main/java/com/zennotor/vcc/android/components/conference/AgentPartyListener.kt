/*
 * Receives a change type when a party with role Agent joins or leaves.
 */
package com.zennotor.vcc.android.components.conference

interface AgentPartyListener {
    fun onAgentPartyChanged(partyChange: RoomActivePartiesChangedListener.ChangeType)
}
