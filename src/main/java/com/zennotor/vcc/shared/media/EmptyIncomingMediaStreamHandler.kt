/*
 * Provides a do-nothing IncomingMediaStreamHandler for channels that IncomingMediaStreamFactory
 * treats as empty. The constructor still forwards every argument to the base handler. Publishing,
 * the media data handler, the bandwidth monitor and all four listener registrations are overridden
 * as no-ops.
 */
package com.zennotor.vcc.shared.media

import com.zennotor.util.Action0
import com.zennotor.util.Action1
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.IChannel
import com.zennotor.vcc.shared.configuration.IMediaConfiguration
import com.zennotor.vcc.shared.helpers.DataContractSerializer
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor

class EmptyIncomingMediaStreamHandler(channel: IChannel, player: IStreamPlayer, dataSerializer: DataContractSerializer, mediaConfiguration: IMediaConfiguration
) : IncomingMediaStreamHandler(channel = channel, player = player, dataSerializer = dataSerializer, mediaConfiguration = mediaConfiguration) {

    override fun startPublishing() {
        // do nothing
    }

    override fun initializeMediaDataReadyHandler() {
        // do nothing
    }

    override fun setMonitor(monitor: IncomingVideoBandwidthMonitor) {
        // do nothing
    }

    /**
     * Because registration is ignored, the listeners handed over by the factory are dropped and
     * never called for an empty channel.
     */
    override fun addStartOfStreamListener(listener: Action0?) {
        // do nothing
    }

    override fun addEndOfStreamListener(listener: Action0?) {
        // do nothing
    }

    override fun addStreamStateChangedListener(listener: Action1<StreamState>?) {
        // do nothing
    }

    override fun addInsufficientBandwidthAvailableForStreamListener(listener: Action0?) {
        // do nothing
    }
}
