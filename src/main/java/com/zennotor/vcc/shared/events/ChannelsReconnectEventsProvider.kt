/*
 * Exposes separate RxJava streams for the stages of channel reconnection, reconnecting, finished
 * and failed, plus one for when all interaction channels are closed, so subscribers can react to
 * each stage independently.
 */
package com.zennotor.vcc.shared.events

import com.zennotor.vcc.shared.communication.ChannelEvent
import io.reactivex.Observable

interface ChannelsReconnectEventsProvider {
    val channelsReconnectingEventStream: Observable<ChannelEvent.ChannelsReconnectingEvent>
    val channelsReconnectFinishedEventStream: Observable<ChannelEvent.ChannelsReconnectFinishedEvent>
    val channelsReconnectFailedEventStream: Observable<ChannelEvent.ChannelsReconnectFailedEvent>
    val allInteractionChannelsClosedEventStream: Observable<ChannelEvent.AllInteractionChannelsClosedEvent>
}
