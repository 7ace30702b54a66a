/*
 * Polls WebRTC statistics for one direction on a background timer and fans each snapshot out to
 * listeners. Construction injects dependencies, then starts a Timer. Each tick requests a new
 * report from the shared stats object and publishes a frame-size event when the remote video size
 * changes. It then hands audio and video snapshots to the optional callbacks and publishes an
 * on-screen debug event. The stats object comes from a companion map keyed by direction id, so
 * providers of both types with the same id share it. cancel stops the timer, drops the callbacks
 * and resets only this provider's half.
 */
package com.zennotor.vcc.android.webrtc.connection

import com.zennotor.util.di.InjectionCoreContext
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.shared.communication.service.ILogService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcGeneralScreenDebugInfo
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.WebRtcMetrics
import app.events3.OnScreenDebugEvent
import mellavio.events.RvFrameEventSource
import org.webrtc.PeerConnection
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

/**
 * intervalMillis is both the timer period and the interval passed with each stats request;
 * timerStartDelayMillis only delays the first tick.
 */
class PelvitorWebRtcConnectionStatsProvider(
    val metrics: WebRtcMetrics,
    val name: WebrtcConnectionStatsType,
    private val peerConnection: PeerConnection?,
    private var intervalMillis: Long = 1000,
    private var timerStartDelayMillis: Long = 200,
    private var tickAudioCallback: ((WebRtcConnectionStatsAudioValues) -> Unit)?,
    private var tickVideoCallback: ((WebRtcConnectionStatsVideoValues) -> Unit)?,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val directionId: String
) {
    private var intervalTimer: Timer? = null

    @Inject
    internal lateinit var logService: ILogService

    @Inject
    internal lateinit var rvFrameEventAggregator: RvFrameEventSource

    /**
     * Last remote frame size sent to rvFrameEventAggregator. Starting at 0 means the first nonzero
     * size always produces an event.
     */
    private var lastRVFrameWidth: Long = 0
    private var lastRVFrameHeight: Long = 0

    init {
        // Injection must come before start, because tick reads the lateinit
        // rvFrameEventAggregator, which would throw if accessed before it is set.
        InjectionCoreContext.getCoreComponent().inject(this)

        start()
    }

    /**
     * Timer.cancel stops future runs but does not interrupt a tick already running. purge then
     * drops cancelled tasks from the queue.
     */
    private fun cancelTimer() {
        intervalTimer?.also {
            it.cancel()
            it.purge()
        }
    }

    /**
     * Creates this direction's entry on first use and returns the same object afterwards. For
     * example, RECEIVER and SENDER providers for id "a" share one PelvitorWebRtcConnectionStats,
     * and each fills its own half.
     */
    private fun findStats(): WebRtcConnectionStats {
        if (statsMap.get(directionId) == null) {
            statsMap.set(directionId, PelvitorWebRtcConnectionStats())
        }
        return statsMap.get(directionId)!!
    }

    /**
     * Mixes receiver and sender metrics, so the debug view sees both halves even though this
     * provider requests only one.
     */
    private fun sendOnScreenDebugEvent() {
        val stats = findStats()
        interactionEventAggregator.publish(
            OnScreenDebugEvent(
                generalScreenDebugInfo =
                WebRtcGeneralScreenDebugInfo(
                    videoReceivedFramesReceivedRate = stats.videoReceivedFramesReceivedRate,
                    audioReceivedBytesRateBitrateKbps = stats.audioReceivedBytesRateBitrateKbps,
                    videoReceivedBytesRateBitrateKbps = stats.videoReceivedBytesRateBitrateKbps,
                    remoteVideoFrameWidth = stats.remoteVideoFrameWidth,
                    remoteVideoFrameHeight = stats.remoteVideoFrameHeight,
                    videoSentFramesRate = stats.videoSentFramesRate,
                    audioSentBytesRateBitrateKbps = stats.audioSentBytesRateBitrateKbps,
                    videoSentBytesRateBitrateKbps = stats.videoSentBytesRateBitrateKbps,
                    localVideoFrameWidth = stats.localVideoFrameWidth,
                    localVideoFrameHeight = stats.localVideoFrameHeight,
                    receiverTimerInterval = stats.receiverTimerInterval,
                    senderTimerInterval = stats.senderTimerInterval,
                    lastDownlinkChangeType = stats.lastDownlinkChangeType,
                    directionId = directionId,
                )
            )
        )
    }

    private fun sendRVFrameChangedEvent() {
        rvFrameEventAggregator.publish(directionId, lastRVFrameWidth, lastRVFrameHeight)
    }

    private fun tick() {
        val stats = findStats()
        // This only starts an asynchronous request, so the values read below may come from an
        // earlier report.
        stats.getStats(
            peerConnection,
            name,
            intervalMillis,
            metrics,
            directionId
        )

        TraceLog.trace("Parsed webrtc connection stats for directionId:$directionId:${stats}")


        val remoteVideoFrameHeight = stats.remoteVideoFrameHeight
        val remoteVideoFrameWidth = stats.remoteVideoFrameWidth

        // Example: a size going from 0x0 to 1280x720 fires one event. Later ticks at 1280x720 fire
        // none, and a change in either dimension fires again.
        if (lastRVFrameWidth != remoteVideoFrameWidth || lastRVFrameHeight != remoteVideoFrameHeight) {
            lastRVFrameWidth = remoteVideoFrameWidth
            lastRVFrameHeight = remoteVideoFrameHeight
            sendRVFrameChangedEvent()
        }

        // The audio callback gets audio fields only, while the video callback gets audio plus
        // video fields. Each is skipped when null, as after cancel.
        tickAudioCallback?.also {
            it.invoke(
                WebRtcConnectionStatsAudioValues(
                    localAudioOutputLevel = stats.localAudioOutputLevel,
                    remoteAudioOutputLevel = stats.remoteAudioOutputLevel,
                    audioReceivedBytesRateBitrateKbps = stats.audioReceivedBytesRateBitrateKbps,
                    audioReceivedPacketRate = stats.audioReceivedPacketsRate,
                    audioSentBytesRateBitrateKbps = stats.audioSentBytesRateBitrateKbps,
                    audioSentPacketsRate = stats.audioSentPacketsRate,
                    localAudioCodecName = stats.localAudioCodecName,
                    remoteAudioCodecName = stats.remoteAudioCodecName
                )
            )
        }

        tickVideoCallback?.also {
            it.invoke(
                WebRtcConnectionStatsVideoValues(
                    localAudioOutputLevel = stats.localAudioOutputLevel,
                    remoteAudioOutputLevel = stats.remoteAudioOutputLevel,
                    audioReceivedBytesRateBitrateKbps = stats.audioReceivedBytesRateBitrateKbps,
                    audioSentBytesRateBitrateKbps = stats.audioSentBytesRateBitrateKbps,
                    localAudioCodecName = stats.localAudioCodecName,
                    remoteAudioCodecName = stats.remoteAudioCodecName,
                    localVideoFrameWidth = stats.localVideoFrameWidth,
                    localVideoFrameHeight = stats.localVideoFrameHeight,
                    remoteVideoFrameWidth = stats.remoteVideoFrameWidth,
                    remoteVideoFrameHeight = stats.remoteVideoFrameHeight,
                    videoReceivedBytesRateBitrateKbps = stats.videoReceivedBytesRateBitrateKbps,
                    videoSentBytesRateBitrateKbps = stats.videoSentBytesRateBitrateKbps,
                    localVideoCodecName = stats.localVideoCodecName,
                    remoteVideoCodecName = stats.remoteVideoCodecName,
                    videoSentFramesRate = stats.videoSentFramesRate,
                    videoReceivedFramesReceivedRate = stats.videoReceivedFramesReceivedRate,
                    videoReceivedFramesDecodedRate = stats.videoReceivedFramesDecodedRate,
                    videoReceivedFramesDroppedRate = stats.videoReceivedFramesDroppedRate
                )
            )
        }

        // Published on every tick, whether or not anything changed.
        sendOnScreenDebugEvent()
    }

    fun cancel() {
        // The callbacks are cleared before the timer stops, so a tick still running skips the
        // callbacks it has not reached.
        tickAudioCallback = null
        tickVideoCallback = null

        cancelTimer()

        // Only the half matching name is reset; the other provider type for the same direction
        // keeps its values.
        findStats().cleanStats(name)

        Timber.d("WebRTC stats provider (${name}[${directionId}])canceled.")
    }

    fun getStats(): WebRtcConnectionStats {
        return findStats()
    }

    fun start() {
        // Cancelling first keeps repeated start calls from leaving two timers ticking.
        cancelTimer()

        val timer = Timer()
        // With the defaults, ticks fire at 200, 1200, 2200 ms and so on. Fixed-rate scheduling
        // runs delayed ticks back to back to keep the average rate.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                this@PelvitorWebRtcConnectionStatsProvider.tick()
            }
        }, timerStartDelayMillis, intervalMillis)

        intervalTimer = timer

        Timber.d("WebRTC stats provider (${name}[${directionId}])started")
    }

    /**
     * Selects which half of the shared stats a provider requests and resets.
     */
    enum class WebrtcConnectionStatsType {
        RECEIVER,
        SENDER
    }

    companion object {
        private const val USE_WEBRC_STATS_NEW_API = true

        // Shared across providers, keyed by direction id
        private var statsMap = mutableMapOf<String, WebRtcConnectionStats>()
    }
}
