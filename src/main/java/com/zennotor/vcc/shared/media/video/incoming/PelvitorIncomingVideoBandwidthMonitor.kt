/*
 * Measures incoming video once per second and steps a requested downlink bandwidth up or down
 * between a floor and a ceiling, telling registered listeners whenever the request differs from
 * the last value reported as applied. Per-frame notify calls only increment counters. A
 * java.util.Timer thread runs tick every 1000 ms: it turns the counters into per-second rates,
 * compares them with ApplicationConfiguration thresholds, moves currentBwKbps through up, down and
 * change, and then zeroes the counters. Stream events drive start and stop, while reconnects and
 * app backgrounding pause tick without stopping the timer.
 */
package com.zennotor.vcc.shared.media.video.incoming

import injection.config.AppScope
import app.lifecycle2.AppLifecycleMonitor
import com.zennotor.util.Action2
import com.zennotor.util.extensions.subscribeObservableWithDefaults
import com.zennotor.util.extensions.maxLong
import com.zennotor.util.extensions.minLong
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.EncodingParamsChangedDTO
import com.zennotor.vcc.android.rest.EndOfStreamDTO
import com.zennotor.vcc.android.rest.InsufficientBandwidthAvailableDTO
import com.zennotor.vcc.android.rest.StartOfStreamDTO
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.android.rest.StreamStateChangedDTO
import com.zennotor.vcc.android.webrtc.WebRtcController
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.interaction.ITimeProvider
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.AudioQualityMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.DefaultGeneralScreenDebugInfo
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.Histogram
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.IRapidAdaptationStatistics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.LastDownlinkChangeType
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.PerformanceMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.TransportQualityMetrics
import com.zennotor.vcc.shared.media.adaptation.rapidadaptation.VideoQualityMetrics
import app.events3.OnScreenDebugEvent
import timber.log.Timber
import java.util.LinkedList
import java.util.Timer
import java.util.TimerTask


private const val INITIAL_BANDWIDTH : Long = 600
private const val INITIAL_TICK_VALUE : Long = 60
private const val TICK_TIMER_DELAY : Long = 0
private const val TICK_TIMER_PERIOD = 1000L

@AppScope
class PelvitorIncomingVideoBandwidthMonitor(
    private val lifecycleAppStateComponent: AppLifecycleMonitor,
    private val rapidAdaptationStatistics: IRapidAdaptationStatistics,
    private val timeProvider: ITimeProvider,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val channelsReconnectEventsProvider: ChannelsReconnectEventsProvider,
    private val webRtcController: WebRtcController
) : IncomingVideoBandwidthMonitor {

    /**
     * Listeners are called in the order they were added, on whichever thread runs change; there is
     * no way to remove one.
     */
    private val downlinkChangeListeners: LinkedList<Action2<Int, LastDownlinkChangeType>> = LinkedList()
    /**
     * Read once when the instance is built, so changing the configuration flag later has no effect
     * on this monitor.
     */
    private val rapidAdaptation: Boolean = ApplicationConfiguration.enableBandwidthRapidAdaptation
    override fun isRapidAdaptation(): Boolean = rapidAdaptation

    /**
     * Timestamp of the previous unpaused tick; 0 means none yet, and start resets it so the first
     * tick only records the time.
     */
    private var then: Long = 0
    private var lastDrawn: Long = 0
    private var nowDrawn: Long = 0
    private var diffDrawn: Long = 0
    private var bwKbps: Long = 0 // kbit/s bandwidth measured
    private var lastReceived: Long = 0 // last timestamp when a video frame was received
    private var nowReceived: Long = 0 // timestamp of when a video frame was received
    private var diffReceived: Long = 0 // difference in ms between nowReceived and lastReceived
    private var framesDrawnCount: Long = 0 // counter of the displayed video frames
    private var allFramesDrawnCount: Long = 0 // counter of all the frames drawn for the analytics
    private var framesReceivedCount: Long = 0 // counter of the received video frames
    private var allFramesReceivedCount: Long = 0 // counter of all the received video frames for the analytics
    private var bytesReceived: Long = 0 // total received video stream bytes
    private var fpsDrawn: Long = 0 // real video frames display rate
    private var fpsReceived: Long = 0 // video frames reception rate
    private var ticks: Long = 0 // number of calls of the method process next frame
    private var fpsTicks: Long = 0 // number of calls of the method process next frame per second
    private var framesDecodedCount: Long = 0 // total decoded frames
    private var diffDecoded: Long = 0 // difference between nowDecoded and lastDecoded in miliseconds
    private var lastDecoded: Long = 0 //  timestamp of when the last frame was decoded
    private var nowDecoded: Long = 0 // timestamp of when the current frame was decoded
    private var fpsDecoded: Long = 0 // decoded video frames rate
    /**
     * Counts ticks where both up thresholds were exceeded; because the up check fires at 1 and
     * then resets it, every qualifying tick raises bandwidth at once.
     */
    private var maybeUp: Long = 0
    /**
     * Together with appInBackground this makes isPaused true, which makes tick return before
     * touching any state.
     */
    private var reconnectInProgress: Boolean = false
    private var appInBackground: Boolean = false
    /**
     * Only notifyVideoBitRateChange updates it, and it starts at 0.
     */
    private var prevSuccessful: Long = 0 // kbps value of last successful video bandwidth change
    private var currentBwKbps: Long = 0 // current target bandwidth
    private var minBw: Long = 0 // minimum allowable bandwidth
    private var maxBw: Long = 0 // maximum allowable bandwidth
    private var speedTestBw: Long = 0 // result from speed test
    private var lowerLimit: Long = 0 // acceptable floor for current target bandwidth
    private var upperLimit: Long = 0 // acceptable ceiling for current target bandwidth
    /**
     * Null until the first up or down; tick resets it to NONE after each measured period, and
     * showStatisticsBox substitutes NONE for null.
     */
    private var lastDownlinkChangeType: LastDownlinkChangeType? = null
    /**
     * Gates clamping and listener notification in change, and makes stop do nothing when already
     * stopped.
     */
    private var started: Boolean = false
    private var timer: Timer? = null

    /**
     * With rapid adaptation disabled nothing is configured and no timer is started, so tick never
     * runs.
     */
    private fun start() {
        if (!isRapidAdaptation()) return

        maxBw = ApplicationConfiguration.rapidAdaptationMaxBwKbps
        minBw = ApplicationConfiguration.rapidAdaptationMinBwKbps
        speedTestBw = ApplicationConfiguration.rapidAdaptationNetworkSpeedTestResult

        lowerLimit = minBw
        if (speedTestBw > 0) {
            // The ceiling is 90% of the speed test result, raised to at least the floor and capped
            // at maxBw. With maxBw 600 and minBw 50, a result of 1000 gives 900 and then 600; 200
            // gives 180; 40 gives 36, which is raised to 50.
            upperLimit = minLong(maxBw, maxLong(speedTestBw.times(0.9).toLong(), lowerLimit.toLong()))
            currentBwKbps = upperLimit.toLong()
        } else {
            upperLimit = maxBw
            // Without a speed test the ceiling is maxBw and the start value is a fixed 600 kbps,
            // which the check below cuts to maxBw when maxBw is lower.
            currentBwKbps = 600
        }

        val clientSideBandwidthStartKbps = upperLimit
        Timber.d("Starting timer upperLimit: $upperLimit [kbps]; lowerLimit: $lowerLimit [kbps]; Config: rapidAdaptationUpDrawnFpsThreshold: ${ApplicationConfiguration.rapidAdaptationUpDrawnFpsThreshold} Config: rapidAdaptationUpReceivedFpsThreshold: ${ApplicationConfiguration.rapidAdaptationUpReceivedFpsThreshold} Config: rapidAdaptationDownDrawnFpsThreshold: ${ApplicationConfiguration.rapidAdaptationDownDrawnFpsThreshold} Config: rapidAdaptationDownReceivedFpsThreshold: ${ApplicationConfiguration.rapidAdaptationDownReceivedFpsThreshold} Config: rapidAdaptationUpStepKbps: ${ApplicationConfiguration.rapidAdaptationUpStepKbps} Config: rapidAdaptationDrawnDownStepKbps: ${ApplicationConfiguration.rapidAdaptationDrawnDownStepKbps} Config: rapidAdaptationReceivedDownStepKbps: ${ApplicationConfiguration.rapidAdaptationReceivedDownStepKbps} Config: rapidAdaptationMaxBwKbps: ${ApplicationConfiguration.rapidAdaptationMaxBwKbps} Config: rapidAdaptationMinBwKbps: ${ApplicationConfiguration.rapidAdaptationMinBwKbps} Config calculated: maxBw: $maxBw Config calculated: minBw: $minBw Config calculated: speedTestBw: $speedTestBw Config calculated: lowerLimit: $lowerLimit Config calculated: upperLimit: $upperLimit Config calculated: currentBwKbps: $currentBwKbps ")
        // clientSideBandwidthStartKbps equals upperLimit, so this sets the smaller of the two; for
        // example, maxBw 400 with no speed test sets 400. On a first start, started is still false
        // here, so change neither clamps nor notifies; if start runs while already started, it
        // does both.
        if (currentBwKbps > clientSideBandwidthStartKbps) {
            set(clientSideBandwidthStartKbps)
        } else {
            set(currentBwKbps)
        }

        then = 0 // reset timer base
        // Counters are preset to 60 rather than 0. The first tick returns before the reset at the
        // end of tick, so the second tick, about 1000 ms later, divides 60 plus that second's
        // frames by the period, which gives rates of about 60 per second or more on that first
        // measurement.
        framesDrawnCount = 60
        framesReceivedCount = 60
        framesDecodedCount = 60
        ticks = 60
        bytesReceived = 60

        // Cancelling any earlier timer keeps a restart from leaving two timers calling tick.
        timer?.cancel()
        // A non-daemon timer thread; tick runs on it, not on the caller's thread.
        val newTimer = Timer(false)

        // First run after 0 ms, then every 1000 ms at a fixed rate.
        newTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                tick()
            }
        }, 0, 1000)

        timer = newTimer

        started = true

        // Passing true publishes an event with a null payload, clearing the on-screen box, unless
        // WebRTC is available.
        showStatisticsBox(true)
    }

    /**
     * Returns early when not started, so repeated Paused, Stopped or end-of-stream events push
     * statistics only once per start.
     */
    private fun stop() {
        if (!started) return

        started = false

        Timber.d("Stopping timer")
        // The timer is cancelled but kept in the field; start cancels it again before making a new
        // one.
        timer?.cancel()

        // Pushed at each real stop, using the lifetime frame totals.
        calculateStatistics()

        showStatisticsBox(true)
    }

    override fun forceStop() {
        TraceLog.trace(2, "Forced stop of incomingVideoBandwidthMonitor")
        stop()
    }

    /**
     * Runs the full start, so the limits, the start bandwidth and the per-period counters are set
     * again, while the lifetime totals are kept.
     */
    override fun restart() {
        TraceLog.trace(2, "Resuming video bw monitor")
        start()
    }

    /**
     * Only framesReceived and framesDisplayed carry measurements, taken from counters this class
     * never resets, so they cover the monitor's whole lifetime; every other field is filled with
     * -1, -1.0 or false.
     */
    private fun calculateStatistics() {
        val videoQualityMetrics = VideoQualityMetrics()
        videoQualityMetrics.framesReceived = allFramesReceivedCount
        videoQualityMetrics.framesReceivedTooLate = -1
        videoQualityMetrics.framesDecodedTooLate = -1
        videoQualityMetrics.framesDisplayedOutOfSync = -1
        videoQualityMetrics.framesDisplayed = allFramesDrawnCount
        videoQualityMetrics.avgBufferFillRateNumerator = -1
        videoQualityMetrics.avgBufferFillRateDenominator = -1
        videoQualityMetrics.avgBufferFillRateFrames = -1.0

        val audioQualityMetrics = AudioQualityMetrics()
        audioQualityMetrics.chunksReceived = -1
        audioQualityMetrics.chunksPlayed = -1
        audioQualityMetrics.chunksPlayedSilence = -1
        audioQualityMetrics.chunksDroppedDueToOverflow = -1
        audioQualityMetrics.avgBufferFillRateNumerator = -1
        audioQualityMetrics.avgBufferFillRateDenominator = -1
        audioQualityMetrics.avgBufferFillRateChunks = -1.0

        val transportQualityMetrics = TransportQualityMetrics()
        transportQualityMetrics.measuredBandwidthKbps = -1
        transportQualityMetrics.roundTripDelayOnServiceChannelMs = -1.0
        transportQualityMetrics.roundTripDelayOnMediaChannelMs = -1
        transportQualityMetrics.isUsingWebSockets = false

        val performanceMetrics = PerformanceMetrics()
        performanceMetrics.machineDecodingSpeed = -1
        performanceMetrics.isUsingWebGl = false

        rapidAdaptationStatistics.pushVideoQualityMetrics(videoQualityMetrics)
        rapidAdaptationStatistics.pushAudioQualityMetrics(audioQualityMetrics)
        rapidAdaptationStatistics.pushTransportQualityMetrics(transportQualityMetrics)
        rapidAdaptationStatistics.pushPerformanceMetrics(performanceMetrics)
    }

    /**
     * perform UI logging of statistical values
     */
    private fun showStatisticsBox(clear: Boolean) {
        // When WebRTC is available no debug event is published at all, neither a clear nor a
        // snapshot.
        if (webRtcController.isWebRtcAvailable()) {
            return
        }

        if (clear) {
            interactionEventAggregator.publish(OnScreenDebugEvent(null))
        } else {
            // tick calls this before zeroing its counters, so the frame counts shown are those of
            // the period just measured.
            val info =
                DefaultGeneralScreenDebugInfo(
                    upperLimit,
                    speedTestBw,
                    currentBwKbps,
                    framesReceivedCount,
                    framesDrawnCount,
                    bwKbps,
                    lastDownlinkChangeType ?: LastDownlinkChangeType.NONE,
                    "a"
                )

            interactionEventAggregator.publish(OnScreenDebugEvent(info))
        }
    }

    private fun indicateProcessNextVideoFrame() {
        TraceLog.trace("indicateProcessNextVideoFrame, ticks:$ticks")
        // ticks counts notifyTick calls in the current period; tick turns it into fpsTicks and
        // then zeroes it.
        ticks++
    }

    private fun indicateFrameReceived(frameLength: Long) {
        // The previous timestamp moves into lastReceived before the new one is read, so
        // diffReceived is the gap between the last two frames.
        lastReceived = nowReceived
        nowReceived = timeProvider.msSinceZeroHour
        diffReceived = nowReceived.minus(lastReceived)

        framesReceivedCount++
        allFramesReceivedCount++
        bytesReceived = (bytesReceived.plus(frameLength.toInt()))
    }

    private fun indicateFrameDrawn() {
        TraceLog.trace("indicateFrameDrawn:$framesDrawnCount")
        // framesDrawnCount is per period and zeroed by tick, while allFramesDrawnCount is never
        // reset here and feeds calculateStatistics.
        framesDrawnCount++
        ++allFramesDrawnCount
    }

    private fun indicateFrameDecoded() {
        lastDecoded = nowDecoded
        nowDecoded = timeProvider.msSinceZeroHour
        diffDecoded = (nowDecoded.minus(lastDecoded))
        TraceLog.trace("indicateFrameDecoded:$framesDecodedCount")
        framesDecodedCount = framesDecodedCount + 1
    }

    private fun tick() {
        // While paused, then stays unchanged and the counters keep growing, so the first tick
        // after a pause divides everything gathered during the pause by the whole elapsed time.
        if (isPaused()) {
            TraceLog.trace(2, "Video Bandwidth monitor paused...")
            return
        }

        val now = timeProvider.msSinceZeroHour
        TraceLog.trace(2, "tick ms:$now")
        val previous = then
        then = now

        if (previous == 0L) { // do not calculate anything before second tick
            return
        }

        val period = now.minus(previous)

        if (period <= 0) { // avoid zero division
            return
        }

        // Rates are integer counts per second: 29 frames over a 1012 ms period give 29000 / 1012 =
        // 28.
        fpsDrawn = framesDrawnCount.times(1000).div(period)

        TraceLog.trace(
            "tick framesDrawnCount:$framesDrawnCount, period:$period, fpsDrawn:$fpsDrawn"
        )

        // Bytes times 8 divided by milliseconds is kilobits per second: 75000 bytes in 1000 ms
        // give 600 kbps.
        bwKbps = bytesReceived.times(8).div(period)

        TraceLog.trace(
            2,
            "tick bytesReceived:$bytesReceived, period:$period, bwKbps:$bwKbps"
        )

        fpsReceived = framesReceivedCount.times(1000).div(period)
        TraceLog.trace(
            "tick framesReceivedCount:$framesReceivedCount, period:$period, fpsReceived:$fpsReceived"
        )
        fpsDecoded = framesDecodedCount.times(1000).div(period)
        TraceLog.trace(
            "tick framesDecodedCount:$framesDecodedCount, period:$period, fpsDecoded:$fpsDecoded"
        )
        fpsTicks = ticks.times(1000).div(period)

        TraceLog.trace("tick ticks:$ticks, period:$period, fpsTicks:$fpsTicks")

        val logString =
            "tick Count:$framesReceivedCount/$framesDecodedCount/$framesDrawnCount/$ticks \n" +
                    "tick framesReceivedCount:$framesReceivedCount \n" +
                    "tick bytesReceived:$bytesReceived \n" +
                    "tick framesDrawnCount:$framesDrawnCount \n" +
                    "tick framesDecodedCount:$framesDecodedCount \n" +
                    "tick period:$period \n" +
                    "tick fpsReceived:$fpsReceived \n" +
                    "tick fpsDrawn:$fpsDrawn \n" +
                    "tick fpsDecoded:$fpsDecoded \n" +
                    "tick bwKbps:$bwKbps \n" +
                    "tick ticks:$ticks \n"

        TraceLog.trace(logString)
        Timber.v("tick, period: $period, bwKbps: $bwKbps, fpsDrawn: $fpsDrawn, fpsReceived: $fpsReceived, fpsDecoded: $fpsDecoded")

        // down sequence
        if (fpsReceived.toFloat() < ApplicationConfiguration.rapidAdaptationDownReceivedFpsThreshold) {
            // Low reception is checked first, so at most one down step happens per tick. With the
            // default 9.5, an integer receive rate of 9 or less lowers the target by the received
            // step, 50 kbps by default.
            Timber.w("tick down by rapidAdaptationDownReceivedFpsThreshold")
            down(ApplicationConfiguration.rapidAdaptationReceivedDownStepKbps)
        } else if (fpsDrawn < ApplicationConfiguration.rapidAdaptationDownDrawnFpsThreshold && fpsDrawn > 0) {
            // Reached only when reception was not too low. A drawn rate of 0 is excluded, so a
            // period with no drawn frames does not lower bandwidth here; with the default 12.5,
            // drawn rates from 1 to 12 lower the target by the drawn step.
            Timber.w("tick down by rapidAdaptationReceivedDownStepKbps")
            down(ApplicationConfiguration.rapidAdaptationDrawnDownStepKbps)
        }

        // up sequence
        if (fpsDrawn > ApplicationConfiguration.rapidAdaptationUpDrawnFpsThreshold &&
            fpsReceived > ApplicationConfiguration.rapidAdaptationUpReceivedFpsThreshold
        ) {
            // Both integer rates must exceed their thresholds, so with the defaults of 14.5 each
            // must be at least 15; with the default down thresholds this cannot hold in a tick
            // that stepped down.
            TraceLog.trace(2, "tick up maybe")
            maybeUp++
        }

        // maybeUp reaches 1 only in a tick that just incremented it and is reset right after, so
        // each qualifying tick raises the target by one step; with a 600 ceiling, 590 becomes 600,
        // and a further step is clamped back to 600.
        if (maybeUp >= 1) {
            Timber.w("tick up")
            up(ApplicationConfiguration.rapidAdaptationUpStepKbps)
            maybeUp = 0
        }

        // One histogram entry per measured tick, holding the target after any step and the
        // measured kbps.
        val fps = Histogram(now, fpsReceived, fpsDrawn, currentBwKbps, bwKbps, fpsTicks)
        rapidAdaptationStatistics.pushHistogram(fps)

        showStatisticsBox(false)


        // Zeroing the per-period counters makes the next tick measure only its own interval;
        // resetting the change type means a tick without a step reports NONE.
        lastDownlinkChangeType = LastDownlinkChangeType.NONE
        framesDrawnCount = 0
        framesReceivedCount = 0
        framesDecodedCount = 0
        ticks = 0
        bytesReceived = 0
    }

    private fun isPaused(): Boolean {
        return reconnectInProgress || appInBackground
    }

    /**
     * Assigns the target directly without a step; change clamps it only when started.
     */
    private fun set(currentBw: Long) {
        TraceLog.trace(2, "tick set to value. Current:$currentBwKbps, Set:$currentBw")
        currentBwKbps = currentBw
        change()
    }

    private fun up(step: Long) {
        Timber.v("tick step up. Current:$currentBwKbps, Up:$step")
        lastDownlinkChangeType = LastDownlinkChangeType.UP
        // The step is applied unclamped; change pulls the result back into range.
        currentBwKbps += step
        change()
    }

    private fun down(step: Long) {
        Timber.w("tick step down. Current:$currentBwKbps, Down:$step")
        lastDownlinkChangeType = LastDownlinkChangeType.DOWN
        currentBwKbps -= step
        change()
    }

    /**
     * Clamping and notifying both require started. With a floor of 50, a target of 60 minus a 50
     * step gives 10, which is raised to 50 before being requested.
     */
    private fun change() {
        TraceLog.trace(4, "change, currentBwKbps:$currentBwKbps")
        if (started && currentBwKbps > upperLimit) {
            currentBwKbps = upperLimit
        } else if (started && currentBwKbps < lowerLimit) {
            currentBwKbps = lowerLimit
        }

        if (started) {
            val requestedBandwidth = currentBwKbps
            TraceLog.trace(2, "Change currentBwKbps after calculating:$requestedBandwidth")
            changeAsync(requestedBandwidth)
        }
    }

    /**
     * Runs on the caller's thread despite its name. Nothing is sent when the request equals the
     * last value confirmed through notifyVideoBitRateChange; until a confirmation arrives, each
     * step that lands on the same value notifies listeners again.
     */
    private fun changeAsync(requestedBandwidth: Long) {
        TraceLog.trace(4, "changeAsync currentBwKbps: $currentBwKbps, requested: $requestedBandwidth")
        // bandwidth didn't change since the last successful change, no need to notify listeners
        if (requestedBandwidth == prevSuccessful) {
            return
        }

        notifyDownlinkChange(requestedBandwidth)
    }

    private fun notifyDownlinkChange(requestedKbps: Long) {
        Timber.w("notifyDownlinkChange , kbps: $requestedKbps")
        for (listener in downlinkChangeListeners) {
            // The kbps value is narrowed to Int, and the type passed is whatever the last up or
            // down set, or NONE after a tick reset it.
            listener.call(requestedKbps.toInt(), lastDownlinkChangeType)
        }
    }

    override fun notifyEndOfStream(endOfStreamDto: EndOfStreamDTO) {
        Timber.w("NotifyEndOfStream, dto: $endOfStreamDto")
        // End of stream stops measurement in the same way as a Paused or Stopped state.
        stop()
    }

    override fun notifySampleReceived(sample: MediaSample) {
        TraceLog.trace("NotifySampleReceived")
        // The frame length is the number of bytes read from sample.data.
        indicateFrameReceived(sample.data.readBytes().size.toLong())
    }

    override fun notifyTick() {
        TraceLog.trace("NotifyProcessNextVideoFrame")
        indicateProcessNextVideoFrame()
    }

    override fun notifyStreamStateChanged(streamStateChangedDto: StreamStateChangedDTO) {
        Timber.v("NotifyStreamStateChanged, dto: $streamStateChangedDto")
        // Other stream states are ignored; Streaming while already started runs start again,
        // resetting the limits and counters and replacing the timer.
        when (streamStateChangedDto.state) {
            StreamState.Streaming -> start()
            StreamState.Paused, StreamState.Stopped -> stop()
        }
    }

    override fun notifyVideoBitRateChange(requestedBandwidthKbps: Long) {
        // Records the confirmed bandwidth, which changeAsync compares new requests against.
        prevSuccessful = requestedBandwidthKbps
    }

    override fun notifyStreamEncodingParamsChanged(encodingParamsChangedDto: EncodingParamsChangedDTO) {
        Timber.v("NotifyStreamEncodingParamsChanged, dto: $encodingParamsChangedDto")
    }

    override fun notifyInsufficientBandwidthAvailable(insufficientBandwidthAvailableDto: InsufficientBandwidthAvailableDTO) {
        TraceLog.trace("NotifyInsufficientBandwidthAvailable")
    }

    override fun notifyStreamStarted(startOfStreamDto: StartOfStreamDTO) {
        Timber.d("NotifyStreamStarted, dto: $startOfStreamDto")
        start()
    }

    override fun notifySampleDrawn() {
        lastDrawn = nowDrawn
        nowDrawn = timeProvider.msSinceZeroHour
        diffDrawn = nowDrawn.minus(lastDrawn)
        TraceLog.trace("NotifySampleDrawn")
        indicateFrameDrawn()
    }

    override fun notifySampleDecoded() {
        TraceLog.trace("NotifySampleDecoded")
        indicateFrameDecoded()
    }

    override fun notifyProbingStarted(bandwidthKbps: Int, probingLengthMs: Int) {
        TraceLog.trace("NotifyProbingStarted")
    }

    override fun notifyProbingSampleReceived(sample: MediaSample) {
        TraceLog.trace("NotifyProbingSampleReceived")
    }

    override fun notifyProbingFinished(lastPid: Int) {
        TraceLog.trace(2, "NotifyProbingFinished")
    }

    override fun addDownlinkChangeListener(downlinkChangedListener: Action2<Int, LastDownlinkChangeType>) {
        downlinkChangeListeners.add(downlinkChangedListener)
    }

    override fun initialize() {
        Timber.d("Attaching to application lifecycle")
        // Registers this instance for app lifecycle callbacks, which set appInBackground.
        lifecycleAppStateComponent.attachListener(this)

        // Reconnect start and finish toggle reconnectInProgress, pausing and resuming tick without
        // resetting any measurement state.
        channelsReconnectEventsProvider.channelsReconnectingEventStream.subscribeObservableWithDefaults {
            Timber.d("ChannelsReconnectingEvent called / Video Bandwith monitor pausing...")
            reconnectInProgress = true
        }
        channelsReconnectEventsProvider.channelsReconnectFinishedEventStream.subscribeObservableWithDefaults {
            Timber.d("ChannelsReconnectFinishedEvent called / Video Bandwith monitor resuming...")
            reconnectInProgress = false
        }
    }

    /**
     * App start and finish do not affect the monitor.
     */
    override fun onAppStarted() {
    }

    override fun onAppFinished() {
    }

    override fun onAppBackgrounded() {
        Timber.d("onAppBackgrounded")
        // Only pauses tick; the timer keeps firing and the frame counters keep growing until the
        // app is foregrounded.
        appInBackground = true
    }

    override fun onAppForegrounded() {
        Timber.d("onAppForegrounded")
        appInBackground = false
    }
}
