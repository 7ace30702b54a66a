/*
 * Creates a WebRTC PeerConnectionFactory. getInstance logs a configuration flag, runs the
 * process-wide WebRTC initialization, then builds the factory with hardware video decoder and
 * encoder factories that share the WebRtcObject's EGL context. The object holds no state, so every
 * call initializes again and returns a new factory.
 */
package com.zennotor.vcc.android.webrtc.connection

import android.content.Context
import com.zennotor.vcc.android.webrtc.PelvitorWebRtcLogger
import com.zennotor.vcc.android.webrtc.WebRtcObject
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import org.webrtc.DefaultVideoDecoderFactory
import org.webrtc.DefaultVideoEncoderFactory
import org.webrtc.Logging
import org.webrtc.PeerConnectionFactory
import org.webrtc.PeerConnectionFactory.InitializationOptions
import timber.log.Timber

internal object PelvitorPeerConnectionFactory {

    /**
     * Must run before the builder in getInstance, because WebRTC requires
     * PeerConnectionFactory.initialize before any factory is built. The injected logger receives
     * only error-severity messages.
     */
    private fun initializePeerConnectionFactory(context: Context): InitializationOptions {
        val initializationOptions = InitializationOptions
            .builder(context)
            .setInjectableLogger(PelvitorWebRtcLogger(), Logging.Severity.LS_ERROR)
            .createInitializationOptions()
        PeerConnectionFactory.initialize(initializationOptions)
        return initializationOptions
    }

    /**
     * Reads the OpenSLES blacklist flag from the configuration provider and writes it to the debug
     * log.
     */
    private fun setWebrtcAudioManagerParameters(clientAppConfigProvider: IClientApplicationConfigurationProvider) {
        val feature = clientAppConfigProvider.isMobileAndroidIsWebrtcBlackListedOpenSLES
        Timber.d("WebRtcAudioManager set magic echo flag $feature - blacklist device flag for OpenSLES")
    }

    fun getInstance(
        context: Context,
        clientAppConfigProvider: IClientApplicationConfigurationProvider,
        webRtcObject: WebRtcObject
    ): PeerConnectionFactory {
        Timber.d("WebRtc creating peerConnectionFactory")
        setWebrtcAudioManagerParameters(clientAppConfigProvider)

        val initializationOptions = initializePeerConnectionFactory(context)
        val peerConnectionOptions = PeerConnectionFactory.Options().apply {
            // A mask of 0 ignores no network adapter types, so candidates may be gathered on any
            // interface.
            networkIgnoreMask = 0
        }

        Timber.d(
            "WebRtc creating peerConnectionFactory with:" +
                "initializationOptions:$initializationOptions, peerConnectionOptions:$peerConnectionOptions"
        )

        @Suppress("DEPRECATION")
        return PeerConnectionFactory
            .builder()
            .setOptions(peerConnectionOptions)
            .setVideoDecoderFactory(DefaultVideoDecoderFactory(webRtcObject.localEglBaseContext))
            .setVideoEncoderFactory(DefaultVideoEncoderFactory(webRtcObject.localEglBaseContext, true, true))
            .createPeerConnectionFactory()
    }
}
