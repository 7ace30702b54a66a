/*
 * Events that interaction channel monitoring publishes when channels close, malfunction, or
 * reconnect, finish reconnecting, or fail to reconnect.
 */
package com.zennotor.vcc.shared.communication

sealed class ChannelEvent {
    class AllInteractionChannelsClosedEvent : ChannelEvent()
    class ChannelMalfunctionEvent : ChannelEvent()

    class ChannelsReconnectingEvent : ChannelEvent()
    class ChannelsReconnectFinishedEvent : ChannelEvent()
    class ChannelsReconnectFailedEvent : ChannelEvent()
}
