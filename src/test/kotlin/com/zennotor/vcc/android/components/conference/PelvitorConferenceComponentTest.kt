/*
 * Feeds room party changes through a PublishSubject into the conference component, whose
 * participant lookup is a fake that replies at once through its callback. The IO scheduler is
 * replaced by trampoline, so each lookup and listener notification completes inside onNext and
 * hasAgentGuest can be asserted right after each event. RxJavaPlugins.reset in @After restores the
 * default hooks for other tests.
 */
package com.zennotor.vcc.android.components.conference

import app.room.RoomActivePartiesChangedEvent
import com.calnono.flame.testing.fake
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.GetParticipantRequest
import com.zennotor.vcc.android.rest.GetParticipantResponse
import com.zennotor.vcc.android.rest.Participant
import com.zennotor.vcc.android.rest.PartyRole
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangeType
import com.zennotor.vcc.android.rest.RoomActivePartiesCollectionChangedDto
import com.zennotor.vcc.android.rest.RoomPartyInfo
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import party.PartyData

/** A guest consultant joining the room is looked up and announced; leaving removes them and is announced too. */
class PelvitorConferenceComponentTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Only the change type and the party id G-1 are set; the remaining DTO fields keep their
     * defaults.
     */
    private fun change(type: RoomActivePartiesCollectionChangeType) = RoomActivePartiesChangedEvent(RoomActivePartiesCollectionChangedDto().apply {
        changeType = type
        changedParty = RoomPartyInfo().apply { partyPublicId = "G-1" }
    })

    @Suppress("UNCHECKED_CAST")
    @Test
    fun guestConsultantJoinsAndLeaves() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val room = PublishSubject.create<RoomActivePartiesChangedEvent>()
        // The lookup fake reads the request from args[0]. It echoes the request's publicPartyId
        // back in a participant with role AgentGuest through the Action1 in args[1], then returns
        // null, so the result arrives only through the callback.
        val component = PelvitorConferenceComponent(Observable.never(), room, fake { _, args ->
            val id = (args[0] as GetParticipantRequest).publicPartyId
            (args[1] as Action1<GetParticipantResponse>).call(GetParticipantResponse().apply {
                participant = Participant().apply { partyPublicId = id; displayName = "Guest"; role = PartyRole.AgentGuest }
            }); null
        })
        val heard = mutableListOf<String>()
        component.addRoomActivePartiesListener(object : RoomActivePartiesChangedListener {
            override fun roomActiveAgentGuestChanged(partyChange: RoomActivePartiesChangedListener.ChangeType, partyData: PartyData) {
                // Records each notification as its change type and party id, for example JOINED
                // G-1.
                heard += "$partyChange ${partyData.partyPublicId}"
            }
        })
        // Initialized before any event is sent, because a PublishSubject does not replay earlier
        // events to later subscribers.
        component.initialize()

        room.onNext(change(RoomActivePartiesCollectionChangeType.Joined))
        assertTrue(component.hasAgentGuest())
        room.onNext(change(RoomActivePartiesCollectionChangeType.Left))
        assertFalse(component.hasAgentGuest())
        assertEquals(listOf("JOINED G-1", "LEFT G-1"), heard)
    }
}
