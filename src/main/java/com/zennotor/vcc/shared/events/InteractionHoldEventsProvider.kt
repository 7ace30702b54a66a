/*
 * Exposes RxJava streams for interaction initialization, the start of a hold, signalled by a bare
 * marker, and the interaction on-hold event.
 */
package com.zennotor.vcc.shared.events

import com.zennotor.vcc.android.events.interaction.initialization.InteractionInitializedEvent
import io.reactivex.Observable
import util.EmptyMarker
import util.InteractionOnHoldEvent

interface InteractionHoldEventsProvider {
    val interactionInitializedEventStream: Observable<InteractionInitializedEvent>
    val interactionBeginHoldEventStream: Observable<EmptyMarker>
    val interactionOnHoldEventStream: Observable<InteractionOnHoldEvent>
}
