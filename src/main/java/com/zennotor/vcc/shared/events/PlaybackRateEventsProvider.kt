/*
 * Exposes streams for good audio/video playback rate, which carries an event, and low rate, which
 * carries an empty one.
 */
package com.zennotor.vcc.shared.events

import io.reactivex.Observable
import app.events3.EmptyEvent
import app.events3.GoodAvPlaybackRateEvent

interface PlaybackRateEventsProvider {
    val goodAudioVideoPlaybackRateEventStream: Observable<GoodAvPlaybackRateEvent>
    val lowAudioVideoPlaybackRateEventStream: Observable<EmptyEvent>
}
