/*
 * Builds channels and TCP channel providers for the current interaction, and ties new channels to
 * the interaction's party and session. The constructor starts the NIO client runner, and every
 * provider is later built on that runner's client. create asks the subclass for server info,
 * builds an EncryptionHandler from the interaction's encryption data, and always requests a secure
 * provider. createChannel picks between WebRTC and TCP handling per content type, while
 * initializeInteractionChannel registers a non-empty channel with monitoring and then binds it to
 * the party and session. webRtcController is lateinit and must be assigned before createChannel
 * runs.
 */
package com.zennotor.vcc.shared.communication

import com.zennotor.util.nio.NioClientRunner
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifier
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory
import com.zennotor.vcc.shared.highavailability.MediaServerInfo
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.security.EncryptionHandler
import com.zennotor.vcc.shared.security.IEncryptionHandler
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes

import java.io.IOException

import timber.log.Timber

abstract class ChannelFactory protected constructor(
    private var interactionObject: IInteractionObject,
    private val timeProvider: ITimeProvider,
    private var sessionObject: ISessionObject,
    private val nioClientProvider: NioClientRunner,
    private val vccStatisticsAggregator: IVccStatisticsAggregator,
    private val channelModifierFactory: ITcpChannelModifierFactory,
    private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider
) : IChannelFactory {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so it must
     * be set before createChannel.
     */
    lateinit var webRtcController: WebRtcController

    init {
        // Runs once per factory, before any provider reads nioClientProvider.client.
        nioClientProvider.start()
    }

    /**
     * The party and session ids are read at call time, so a channel gets whatever
     * interactionObject and sessionObject hold at that moment.
     */
    private fun initializeChannel(channel: IChannel){
        Timber.d("initializeChannel partyId:%s, partyCommunicationId:%s", interactionObject.partyId, interactionObject.partyCommunicationId)

        channel.init(interactionObject.partyId, sessionObject.sessionId)
        channel.setChannelFactory(this)
    }

    fun create(transmissionContentType: TransmissionContentTypes?): IChannelProvider {
        // The server info comes from the subclass, and the false flag is passed to getServerInfo
        // as isSession.
        val serverInfo = getServerInfo(false)
        Timber.i("TCP channel address: %s, port: %s", serverInfo.serverName, serverInfo.mediaPort)
        return createChanelProvider(EncryptionHandler(interactionObject.encryptionInitializationInfo, false),
            true,
            serverInfo,
            transmissionContentType,
            channelModifierFactory.create(transmissionContentType)
        )
    }

    /**
     * When secure is true the result is a SecureTcpChannelProvider that uses the given encryption
     * handler, and otherwise a NioTcpChannelProvider without encryption. Both are built for the
     * server name and media port in mediaServerInfo.
     */
    protected open fun createChanelProvider(
        encryptionHandler: IEncryptionHandler?,
        secure: Boolean,
        mediaServerInfo: MediaServerInfo,
        transmissionContentType: TransmissionContentTypes?,
        channelModifier: ITcpChannelModifier?
    ): IChannelProvider {
        try {
            return if (secure) {
                SecureTcpChannelProvider(nioClientProvider.client,
                    mediaServerInfo.serverName,
                    mediaServerInfo.mediaPort,
                    encryptionHandler,
                    transmissionContentType,
                    channelModifierFactory.create(transmissionContentType)
                )
            } else {
                NioTcpChannelProvider(nioClientProvider.client,
                    mediaServerInfo.serverName,
                    mediaServerInfo.mediaPort,
                    transmissionContentType,
                    channelModifierFactory.create(transmissionContentType)
                )
            }
        } catch (e: IOException) {
            // The checked IOException is wrapped, so callers of create and of subclasses face an
            // unchecked exception.
            throw RuntimeException("Error while creating channel provider", e)
        }
    }

    /**
     * For example, with WebRTC available and Video, useWebRtc is true and the channel gets a null
     * content type. With WebRTC unavailable and Audio, useWebRtc is false and the channel keeps
     * Audio. A null type never selects WebRTC.
     */
    override fun createChannel(transmissionContentType: TransmissionContentTypes?): IChannel {
        // Audio and video go over WebRTC when it is available; such channels get no content type
        val useWebRtc = webRtcController.isWebRtcAvailable() && (transmissionContentType == TransmissionContentTypes.Audio ||
            transmissionContentType == TransmissionContentTypes.Video)

        // Each channel gets its own reconnect logic instance, built from the shared time,
        // configuration and interaction objects.
        val clientPropertiesReadOnlyProperty = ChannelReconnectLogic(
            timeProvider, clientApplicationConfigurationProvider, interactionObject
        )

        val channel = NioChannel(
            timeProvider,
            vccStatisticsAggregator,
            clientPropertiesReadOnlyProperty,
            if (useWebRtc) null else transmissionContentType,
            useWebRtc
        )

        return channel
    }

    /**
     * Subclasses decide which media server a provider connects to.
     */
    protected abstract fun getServerInfo(isSession: Boolean): MediaServerInfo

    override fun initializeInteractionChannel(channel: IChannel, interactionChannelsMonitoring: IInteractionChannelsMonitoring){
        // Empty channels are neither monitored nor bound to the party and session.
        if (channel.isEmptyChannel) {
            return
        }

        Timber.i("Initializing interaction channel for %s", channel.contentType)

        // The channel is registered with monitoring before it is initialized, keyed by its own
        // content type.
        interactionChannelsMonitoring.monitorChannel(channel, channel.contentType)

        initializeChannel(channel)
    }
}
