package com.zennotor.vcc.shared.events

import io.reactivex.Observable
import app.events3.EmptyEvent
import app.events3.GoodAvPlaybackRateEvent

/**
 * Good playback rate carries its own event type; low rate is signalled only by an EmptyEvent.
 */
interface PlaybackRateEventsProvider {
    fun getGoodAudioVideoPlaybackRateEventStream(): Observable<GoodAvPlaybackRateEvent>
    fun getLowAudioVideoPlaybackRateEventStream(): Observable<EmptyEvent>
}
