/*
 * Extends the library's ChannelFactory and passes it most dependencies. It keeps the interaction,
 * its configuration, the thread factory and the web socket factory for its own two overrides.
 * createChanelProvider picks the transport each time a channel is made. getServerInfo derives the
 * media server from the configured server address.
 */
package channels

import app.config4.InteractionConfig
import app.sync.SafeThreadFactory2
import com.zennotor.util.nio.NioClientRunner
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.ChannelFactory
import com.zennotor.vcc.shared.communication.IChannelProvider
import com.zennotor.vcc.shared.communication.KawasakiWebSocketChannelProvider
import com.zennotor.vcc.shared.communication.KawasakiWebSocketFactory
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifier
import com.zennotor.vcc.shared.communication.queueing.ITcpChannelModifierFactory
import com.zennotor.vcc.shared.highavailability.MediaServerInfo
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ISessionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.security.IEncryptionHandler
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import com.zennotor.vcc.shared.transmission.TransmissionContentTypes
import java.net.URI

/**
 * The client's channel factory: media goes over raw TCP to the server of the configured address
 * when the interaction found a raw TCP connection available, and otherwise over the configured
 * web socket address.
 */
class ClientChannelFactory(
    private val interactionObject: IInteractionObject,
    private val interactionConfig: InteractionConfig,
    timeProvider: ITimeProvider,
    sessionObject: ISessionObject,
    clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
    nioClientRunner: NioClientRunner,
    vccStatisticsAggregator: IVccStatisticsAggregator,
    channelModifierFactory: ITcpChannelModifierFactory,
    private val safeThreadFactory: SafeThreadFactory2,
    webRtcController: WebRtcController,
    private val kawasakiWebSocketFactory: KawasakiWebSocketFactory
) : ChannelFactory(
    interactionObject, timeProvider, sessionObject, nioClientRunner, vccStatisticsAggregator,
    channelModifierFactory, clientApplicationConfigurationProvider
) {

    /**
     * webRtcController is not a ChannelFactory constructor argument, so it is assigned after the
     * superclass constructor has run; code in that constructor would still see it unset.
     */
    init {
        this.webRtcController = webRtcController
    }

    /**
     * The flag is read on every call. Of the arguments, the web socket branch uses only the
     * transmission content type, and it creates a new provider each time.
     */
    override fun createChanelProvider(
        encryptionHandler: IEncryptionHandler?,
        secure: Boolean,
        mediaServerInfo: MediaServerInfo,
        transmissionContentType: TransmissionContentTypes?,
        channelModifier: ITcpChannelModifier?
    ): IChannelProvider =
        if (interactionObject.isRawTCPConnectionAvailable) {
            super.createChanelProvider(encryptionHandler, secure, mediaServerInfo, transmissionContentType, channelModifier)
        } else {
            KawasakiWebSocketChannelProvider(interactionConfig.webSocketAddress, transmissionContentType, safeThreadFactory, kawasakiWebSocketFactory)
        }

    /**
     * The media server is the host of the configured server address, on its port or the scheme's
     * default one.
     */
    override fun getServerInfo(isSession: Boolean): MediaServerInfo {
        // The address is parsed on each call, and a malformed one throws URISyntaxException;
        // isSession does not change the result.
        val uri = URI(interactionConfig.serverAddress)
        val port = if (uri.port > 0) uri.port else if (uri.scheme == "http") 80 else 443
        // An address without //, such as host:8080, parses as scheme host with no host part, which
        // gives MediaServerInfo("", 443).
        return MediaServerInfo(uri.host ?: "", port)
    }
}
