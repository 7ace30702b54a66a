/*
 * Owns the screen, audio and video channels of an interaction. initialize creates each channel
 * through the factory and registers it with the channel monitoring, and only the screen channel
 * starts publishing there. close closes whichever channels exist, and the references stay set
 * afterwards.
 */
package com.zennotor.vcc.shared.communication.mediaChannels

import injection.config.AppScope
import com.zennotor.vcc.shared.communication.IChannel
import com.zennotor.vcc.shared.communication.IChannelFactory
import com.zennotor.vcc.shared.communication.IInteractionChannelsMonitoring
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes

import timber.log.Timber

@AppScope
class PelvitorMediaChannelsAggregator(
    private val channelFactory: IChannelFactory,
    private val interactionChannelsMonitoring: IInteractionChannelsMonitoring
) : MediaChannelsAggregator {
    override var audioChannel: IChannel? = null
    override var screenChannel: IChannel? = null
    override var videoChannel: IChannel? = null

    /**
     * The screen channel closes first, and each channel that is null is skipped.
     */
    override fun close() {
        Timber.i("Closing Screen channel")
        screenChannel?.close()

        audioChannel?.let {
            Timber.i("Closing Audio channel")
            it.close()
        }

        videoChannel?.let {
            Timber.i("Closing Video channel")
            it.close()
        }
    }

    /**
     * If the factory returns null for a channel, that channel stays null and its setup is skipped;
     * the later channels are still created.
     */
    override fun initialize() {
        Timber.d("Initializing Screen channel")
        screenChannel = channelFactory.createChannel(TransmissionContentTypes.Screen)
        screenChannel?.let {
            channelFactory.initializeInteractionChannel(it, interactionChannelsMonitoring)
            // Audio and video are only initialized here and are not started.
            it.startPublishing()
        }

        Timber.i("Initializing audio channel")
        audioChannel = channelFactory.createChannel(TransmissionContentTypes.Audio)
        audioChannel?.let {
            channelFactory.initializeInteractionChannel(it, interactionChannelsMonitoring)
        }

        Timber.i("Initializing video channel")
        videoChannel = channelFactory.createChannel(TransmissionContentTypes.Video)
        videoChannel?.let {
            channelFactory.initializeInteractionChannel(it, interactionChannelsMonitoring)
        }
    }
}
