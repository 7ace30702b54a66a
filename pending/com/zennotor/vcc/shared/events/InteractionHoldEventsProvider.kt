package com.zennotor.vcc.shared.events

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import io.reactivex.Observable
import util.EmptyMarker
import util.InteractionOnHoldEvent

/**
 * Hold-related streams: interaction initialized, hold beginning, and on-hold events.
 */
interface InteractionHoldEventsProvider {
    fun getInteractionInitializedEventStream(): Observable<InteractionInitializedEvent>
    fun getInteractionBeginHoldEventStream(): Observable<EmptyMarker?>
    fun getInteractionOnHoldEventStream(): Observable<InteractionOnHoldEvent>
}
