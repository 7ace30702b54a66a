/*
 * Builds the component from five event streams. The test drives only the first (host media) and
 * the third (room parties), through subjects, and the other three never emit. subscribeEvents must
 * run before any event is pushed. After each pair of events, awaitHostVideoAvailable(false) is
 * read with blockingGet.
 */
package com.zennotor.vcc.android.components.initializing.interactionmediaavailability

import app.events3.MediaAvailabilityEvent
import app.room.RoomActivePartiesChangedEvent
import com.zennotor.vcc.android.business.ServicesType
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
import org.junit.Test

/** The consultant's video counts as ready only while the consultant is in the room and their video is available. */
class PelvitorInteractionMediaAvailabilityComponentTest {

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * A room change for a party in the Agent role, with the given change type.
     */
    private fun agent(type: RoomActivePartiesCollectionChangeType) = RoomActivePartiesChangedEvent(RoomActivePartiesCollectionChangedDto().apply {
        changeType = type
        changedParty = RoomPartyInfo().apply { partyRole = PartyRole.Agent }
    })

    @Test
    fun hostVideoIsReadyOnlyWhileTheConsultantIsInTheRoom() {
        // Trampoline runs computation-scheduled work inline, so each onNext has taken effect
        // before the next line.
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        val hostMedia = PublishSubject.create<MediaAvailabilityEvent>()
        val room = PublishSubject.create<RoomActivePartiesChangedEvent>()
        val component = PelvitorInteractionMediaAvailabilityComponent(hostMedia, Observable.never(), room, Observable.never(), Observable.never())
        component.subscribeEvents()

        room.onNext(agent(RoomActivePartiesCollectionChangeType.Joined))
        hostMedia.onNext(MediaAvailabilityEvent(ServicesType.VIDEO, true))
        // Joined plus available video reads as ready.
        assertEquals(true, component.awaitHostVideoAvailable(false).blockingGet())

        // Video is reported available again after Left, so the false result comes from the
        // consultant leaving, not from the media state.
        room.onNext(agent(RoomActivePartiesCollectionChangeType.Left))
        hostMedia.onNext(MediaAvailabilityEvent(ServicesType.VIDEO, true))
        assertEquals(false, component.awaitHostVideoAvailable(false).blockingGet())
    }
}
