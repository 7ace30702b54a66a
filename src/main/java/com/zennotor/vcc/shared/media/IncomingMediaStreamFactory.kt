/*
 * Builds an incoming stream handler for a channel and registers four listeners on it. Empty
 * channels get EmptyIncomingMediaStreamHandler, whose registration methods ignore the listeners.
 * Callers therefore still receive a handler of the base type, but none of their callbacks fire.
 */
package com.zennotor.vcc.shared.media

import annotations.MethodMarker
import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.IChannel
import com.zennotor.vcc.shared.configuration.IMediaConfiguration
import com.zennotor.vcc.shared.helpers.DataContractSerializer

object IncomingMediaStreamFactory {
    @JvmStatic
    @MethodMarker
    fun createStreamHandler(
        channel: IChannel,
        player: IStreamPlayer,
        dataSerializer: DataContractSerializer,
        mediaConfiguration: IMediaConfiguration,
        startOfStreamListener: Action0,
        endOfStreamListener: Action0,
        streamStateChangedListener: Action1<StreamState>,
        insufficientBandwidthAvailableForStreamListener: Action0
    ): IncomingMediaStreamHandler {
        // isEmptyChannel alone picks the class; both branches pass the same constructor arguments.
        val mediaStreamHandler = if (channel.isEmptyChannel){
            EmptyIncomingMediaStreamHandler(channel, player, dataSerializer, mediaConfiguration)
        } else {
            IncomingMediaStreamHandler(channel, player, dataSerializer, mediaConfiguration)
        }

        // Listeners are added after construction; for a normal channel they go to the base
        // handler's registration methods.
        mediaStreamHandler.addStartOfStreamListener(startOfStreamListener)
        mediaStreamHandler.addEndOfStreamListener(endOfStreamListener)
        mediaStreamHandler.addStreamStateChangedListener(streamStateChangedListener)
        mediaStreamHandler.addInsufficientBandwidthAvailableForStreamListener(insufficientBandwidthAvailableForStreamListener)

        return mediaStreamHandler
    }
}
