/*
 * Reports the interaction's microphone, camera and Wi-Fi state to the configuration service when a
 * device state changes, when a reconnect finishes or when all channels close. init() registers
 * these triggers and forces a first report. notifyConfigurationChanged() keeps a pending counter
 * so that only one send runs at a time. Each send builds a summary with change flags, posts it on
 * the io scheduler, and then runs again if more requests arrived in the meantime.
 */
package com.zennotor.vcc.android.business

import com.zennotor.vcc.android.interaction.hold.InteractionHoldController
import com.zennotor.vcc.android.rest.ConfigurationSummaryDto
import com.zennotor.vcc.android.rest.InteractionType
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.service.IConfigurationService
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.media.IMediaStreamer
import injection.config.AppScope
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import network.diagnostics.NetworkInfoReporter
import timber.log.Timber

@AppScope
class MediaStateProvider(
        private val interactionObject: IInteractionObject,
        private val configurationService: IConfigurationService,
        private val vccMediaServicesController: VccMediaServicesController,
        channelsReconnectEventsProvider: ChannelsReconnectEventsProvider,
        private val connectionInfo: NetworkInfoReporter,
        private val holdController: InteractionHoldController
) : IMediaStateProvider {
    /**
     * These hold the last states the server acknowledged. A null boolean means the channel does
     * not apply or the device reported no usable state.
     */
    private var isMicrophoneActive: Boolean? = null
    private var hasSentConfiguration: Boolean = false
    private var isCameraActive: Boolean? = null
    private var isMobileWifiActive: Boolean = false
    /**
     * Counts requested notifications. Only the step from 0 to 1 starts a send, and each finished
     * send decrements the count and sends again while it stays above 0. For example, three calls
     * made during one send raise the count to 4, so three more sends follow one after another,
     * each with fresh readings.
     */
    private val pendingNotifications: AtomicInteger = AtomicInteger(0)
    private val reconnectFinishedEvents = channelsReconnectEventsProvider.channelsReconnectFinishedEventStream
    private val reconnectingEvents = channelsReconnectEventsProvider.channelsReconnectingEventStream
    private val channelsClosedEvents = channelsReconnectEventsProvider.allInteractionChannelsClosedEventStream

    override fun init() {
        vccMediaServicesController.audioStreamer.registerToDeviceStateChange {
            Timber.d("getAudioStreamer().registerToDeviceStateChange")
            notifyConfigurationChanged()
        }
        vccMediaServicesController.videoStreamer.registerToDeviceStateChange {
            Timber.d("getVideoStreamer().registerToDeviceStateChange")
            notifyConfigurationChanged()
        }
        /* force initial notification */
        notifyConfigurationChanged()

        reconnectFinishedEvents.subscribe({
            /* force notification after reconnection */
            notifyConfigurationChanged()
        }, {
            Timber.w(it)
        })

        channelsClosedEvents.subscribe({
            /* force notification after all channels closed */
            notifyConfigurationChanged()
        }, {
            Timber.w(it)
        })
    }

    @Synchronized
    override fun notifyConfigurationChanged() {
        Timber.d("notifyConfigurationChanged")
        // Requests are ignored, and the counter is left unchanged, unless the interaction is
        // initialized or on hold.
        if (!interactionObject.isInitialized && !holdController.isOnHold) {
            return
        }
        // Later calls only raise the count, and the completion callbacks work it off.
        if (pendingNotifications.incrementAndGet() == 1) {
            notifyConfigurationChangedImpl()
        }
    }

    private fun notifyConfigurationChangedImpl() {
        // When offline, nothing is sent. A reconnecting event is published and the count resets to
        // 0, which drops any queued requests so the next call can start a send.
        if (!connectionInfo.isConnected()) {
            reconnectingEvents.publish()
            pendingNotifications.set(0)
        } else {
            val isMicrophoneActive = queryAudioState()
            val isCameraActive = queryVideoState()
            val isWifiActive = queryWifiState()

            val dto = buildConfigurationSummary(isMicrophoneActive, isCameraActive, isWifiActive)
            Timber.d(
                "notifyConfigurationChangedImpl, isMicrophoneActive: %s, isCameraActive: %s, isWifiActive: %s",
                isMicrophoneActive,
                isCameraActive,
                isWifiActive
            )
            // This is set after the summary is built, so the first summary carries no microphone
            // or camera change flags. Later summaries carry them even if this send fails.
            hasSentConfiguration = true
            Completable.create { emitter -> sendConfigurationSummary(dto, emitter) }
                .subscribeOn(Schedulers.io())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(disposable: Disposable) = Unit

                    override fun onComplete() {
                        Timber.d(
                            "notifyConfigurationChangedImpl, server callback: %s",
                            dto
                        )
                        // The states are stored only on success, so later change flags compare
                        // against what the server last accepted.
                        this@MediaStateProvider.isMicrophoneActive = isMicrophoneActive
                        this@MediaStateProvider.isCameraActive = isCameraActive
                        this@MediaStateProvider.isMobileWifiActive = isWifiActive

                        if (pendingNotifications.decrementAndGet() > 0) {
                            notifyConfigurationChangedImpl()
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        Timber.e(throwable, "notifyConfigurationChangedImpl, server error")

                        // A failed send still uses up one pending request, and the stored states
                        // stay as they were.
                        if (pendingNotifications.decrementAndGet() > 0) {
                            notifyConfigurationChangedImpl()
                        }
                    }
                })
        }
    }

    private fun sendConfigurationSummary(dto: ConfigurationSummaryDto, emitter: CompletableEmitter) {
        configurationService.notifyConfigurationChanged(dto, { emitter.onComplete() }) { ex ->
            emitter.onError(
                ex
            )
        }
    }

    private fun queryAudioState(): Boolean? {
        // Chat interactions report no microphone state, and only Video interactions query the
        // camera; every other case yields null.
        return if (interactionObject.interactionType == InteractionType.Chat) {
            null
        } else {
            queryStreamerState(vccMediaServicesController.audioStreamer)
        }
    }

    private fun queryVideoState(): Boolean? {
        return if (interactionObject.interactionType == InteractionType.Video) {
            queryStreamerState(vccMediaServicesController.videoStreamer)
        } else {
            null
        }
    }

    private fun queryWifiState(): Boolean {
        return connectionInfo.isConnectedWifi()
    }

    /**
     * Streaming is checked first, so a streaming device gives true even if audio focus is lost.
     * Otherwise an unavailable device or lost focus gives null, and an idle but usable device
     * gives false.
     */
    private fun queryStreamerState(mediaStreamer: IMediaStreamer): Boolean? {
        return if (mediaStreamer.state == StreamState.Streaming) {
            true
        } else if (!mediaStreamer.isDeviceAvailable()) {
            null
        } else if (mediaStreamer.isAudioFocusLost) {
            null
        } else {
            false
        }
    }

    private fun buildConfigurationSummary(isMicrophoneActive: Boolean?, isCameraActive: Boolean?, isWifiActive: Boolean): ConfigurationSummaryDto {
        val configurationSummary = ConfigurationSummaryDto()
        configurationSummary.setIsMicrophoneActive(isMicrophoneActive)
        configurationSummary.setIsCameraActive(isCameraActive)
        configurationSummary.setIsMobileWiFiActive(isWifiActive)
        // The Wi-Fi change flag is always set. It compares against a stored value that starts as
        // false, so a first report made on Wi-Fi counts as changed.
        configurationSummary.setChangedMobileWiFiState(this.isMobileWifiActive != isWifiActive)
        if (hasSentConfiguration) {
            configurationSummary.setChangedMicrophoneState(isMicrophoneActive != this.isMicrophoneActive)
            configurationSummary.setChangedCameraState(isCameraActive != this.isCameraActive)
        }
        return configurationSummary
    }
}
