package com.zennotor.vcc.shared.events

import com.zennotor.vcc.shared.communication.ChannelEvent
import io.reactivex.Observable

/**
 * Each reconnect stage has its own stream: reconnecting, finished, failed, and all interaction
 * channels closed.
 */
interface ChannelsReconnectEventsProvider {
    fun getChannelsReconnectingEventStream(): Observable<ChannelEvent.ChannelsReconnectingEvent>
    fun getChannelsReconnectFinishedEventStream(): Observable<ChannelEvent.ChannelsReconnectFinishedEvent>
    fun getChannelsReconnectFailedEventStream(): Observable<ChannelEvent.ChannelsReconnectFailedEvent>
    fun getAllInteractionChannelsClosedEventStream(): Observable<ChannelEvent.AllInteractionChannelsClosedEvent>
}
