/*
 * Gathers media statistics for the current interaction and uploads them in chunks. Each enabled
 * metric gets its own collector, chosen once from the configuration and interaction type; the
 * record methods feed samples to them, and a channel-reconnect stream feeds the reconnect
 * collector. start launches the collectors and an upload timer, and each upload snapshots every
 * collector's stored data into one request. A successful response clears the collectors. stop
 * halts everything, flushes the partial averages and returns the final upload, which runs only
 * when the caller subscribes.
 */
package com.zennotor.vcc.android.feature.statscollection

import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.rest.HistDataType
import com.zennotor.vcc.android.rest.HistogramData
import com.zennotor.vcc.android.rest.UpdateHistogramDataRequest
import com.zennotor.vcc.android.rest.UpdateHistogramDataResponse
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.communication.service.IHistogramDataCollectionService
import com.zennotor.vcc.shared.events.ChannelsReconnectEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.interaction.ITimeProvider
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import injection.config.AppScope
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

@AppScope
class InteractionStatsAggregator(private val service: IHistogramDataCollectionService,
                                          val timeProvider: ITimeProvider,
                                          private val clientApplicationConfigurationProvider: IClientApplicationConfigurationProvider,
                                          val interactionObject: IInteractionObject,
                                          private val channelsReconnectEventsProvider: ChannelsReconnectEventsProvider) {
    /**
     * Read from the provider on every access, so the enable checks in start and the record methods
     * follow the current configuration, while the lazy collectors below keep whatever it said when
     * they were first used.
     */
    private val statsConfiguration: InteractionStatsConfiguration?
            get() = clientApplicationConfigurationProvider.interactionStatsConfiguration

    /**
     * Created on first access and never rebuilt; it is null when sent bandwidth is off for this
     * interaction type. Audio and video share the same flag and period, e.g. a frequency of 5
     * seconds gives a 5000 ms averaging period.
     */
    private val audioSentBandwidthCollector by lazy {
        if (statsConfiguration?.isSentBandwidthActive(interactionObject.interactionType) == true) {
            PeriodicStatsCollector(
                TimeUnit.SECONDS.toMillis(statsConfiguration?.histSentBandwidthFrequencyInSecond?.toLong()
                    ?: 0L), HistDataType.ClientSentBandwidthForAudio, timeProvider)
        } else null
    }

    private val videoSentBandwidthCollector by lazy {
        if (statsConfiguration?.isSentBandwidthActive(interactionObject.interactionType) == true) {
            PeriodicStatsCollector(
                TimeUnit.SECONDS.toMillis(statsConfiguration?.histSentBandwidthFrequencyInSecond?.toLong()
                    ?: 0L), HistDataType.ClientSentBandwidthForVideo, timeProvider)
        } else null
    }

    /**
     * Follows the bandwidth pattern but is gated by its own fps flag and period.
     */
    private val sentFpsCollector by lazy {
        if (statsConfiguration?.isSentFpsActive(interactionObject.interactionType) == true) {
            PeriodicStatsCollector(
                TimeUnit.SECONDS.toMillis(statsConfiguration?.histSentFpsFrequencyInSecond?.toLong()
                    ?: 0L), HistDataType.ClientSentFps, timeProvider)
        } else null
    }

    /**
     * Received audio and video bandwidth share one flag and one period, as on the sent side.
     */
    private val audioReceivedBandwidthCollector by lazy {
        if (statsConfiguration?.isReceivedBandwidthActive(interactionObject.interactionType) == true) {
            PeriodicStatsCollector(
                TimeUnit.SECONDS.toMillis(statsConfiguration?.histReceivedBandwidthFrequencyInSecond?.toLong()
                    ?: 0L), HistDataType.ClientReceivedBandwidthForAudio, timeProvider)
        } else null
    }

    private val videoReceivedBandwidthCollector by lazy {
        if (statsConfiguration?.isReceivedBandwidthActive(interactionObject.interactionType) == true) {
            PeriodicStatsCollector(
                TimeUnit.SECONDS.toMillis(statsConfiguration?.histReceivedBandwidthFrequencyInSecond?.toLong()
                    ?: 0L), HistDataType.ClientReceivedBandwidthForVideo, timeProvider)
        } else null
    }

    private val receivedFpsCollector by lazy {
        if (statsConfiguration?.isReceivedFpsActive(interactionObject.interactionType) == true) {
            PeriodicStatsCollector(
                TimeUnit.SECONDS.toMillis(statsConfiguration?.histReceivedFpsFrequencyInSecond?.toLong()
                    ?: 0L), HistDataType.ClientReceivedFps, timeProvider)
        } else null
    }

    /**
     * Not periodic: it stores every reconnect event on its own, so it needs no frequency.
     */
    private val reconnectEventCollector by lazy {
        if (statsConfiguration?.isChannelReconnectActive(interactionObject.interactionType) == true) {
            ChannelReconnectCollector(HistDataType.ClientChannelReconnect, timeProvider)
        } else null
    }

    /**
     * Set by startUploadTimer and cleared by stop; a new start replaces it.
     */
    private var uploadTimer: Timer? = null
    /**
     * Held only so stop can dispose it; nothing subscribes again afterwards, so reconnects after
     * stop are not recorded.
     */
    private var reconnectSubscription: Disposable? = null

    /**
     * Subscribes at construction, so reconnects are counted even before start, as long as logging
     * is enabled; events are handled on the main thread.
     */
    init {
        reconnectSubscription =
            channelsReconnectEventsProvider.channelsReconnectFinishedEventStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWithDefaults { recordReconnect() }
    }

    /**
     * Calls pause on each collector. For periodic ones this closes the current period and stores
     * its average, so stop uses it to get samples since the last timer tick into the final chunk.
     */
    private fun collectLogs() {
        Timber.d("collectLogs")
        audioSentBandwidthCollector?.pause()
        videoSentBandwidthCollector?.pause()
        sentFpsCollector?.pause()
        audioReceivedBandwidthCollector?.pause()
        videoReceivedBandwidthCollector?.pause()
        receivedFpsCollector?.pause()
        reconnectEventCollector?.pause()
    }

    /**
     * Periodic collectors start their averaging timers here, while the reconnect collector ignores
     * start. This may also be where the lazy collectors are first created.
     */
    private fun startCollectors() {
        Timber.d("startCollectors")
        audioSentBandwidthCollector?.start()
        videoSentBandwidthCollector?.start()
        sentFpsCollector?.start()
        audioReceivedBandwidthCollector?.start()
        videoReceivedBandwidthCollector?.start()
        receivedFpsCollector?.start()
        reconnectEventCollector?.start()
    }

    /**
     * Cancels the averaging timers without storing a final average; stop calls collectLogs
     * afterwards for that.
     */
    private fun stopCollectors() {
        Timber.d("stopCollectors")
        audioSentBandwidthCollector?.stop()
        videoSentBandwidthCollector?.stop()
        sentFpsCollector?.stop()
        audioReceivedBandwidthCollector?.stop()
        videoReceivedBandwidthCollector?.stop()
        receivedFpsCollector?.stop()
        reconnectEventCollector?.stop()
    }

    /**
     * resume on each collector discards its stored values. It runs after every successful upload
     * so the next chunk holds only newer data. Partial sums in periodic collectors are not
     * touched.
     */
    fun resetCollectors() {
        Timber.d("reset")
        audioSentBandwidthCollector?.resume()
        videoSentBandwidthCollector?.resume()
        sentFpsCollector?.resume()
        audioReceivedBandwidthCollector?.resume()
        videoReceivedBandwidthCollector?.resume()
        receivedFpsCollector?.resume()
        reconnectEventCollector?.resume()
    }

    /**
     * Does nothing unless logging is enabled. For example, sentToServerFrequencyInSecond = 60
     * gives an upload period of 60000 ms, and the first upload is attempted at once.
     * scheduleAtFixedRate needs a positive period, so the configuration must supply one.
     */
    fun start() {

        val histLoggingIsEnabled = statsConfiguration?.histLoggingIsEnabled

        Timber.d("start, histLoggingIsEnabled = $histLoggingIsEnabled")

        if (histLoggingIsEnabled == true) {
            val toMillis = TimeUnit.SECONDS.toMillis(statsConfiguration?.sentToServerFrequencyInSecond?.toLong()
                ?: 0L)
            startCollectors()
            startUploadTimer(toMillis)
        }
    }

    /**
     * Stops collecting and, when logging is enabled, uploads the remaining samples as the last chunk.
     */
    fun stop(): Single<Unit> {
        Timber.d("stop")
        // Cancelled first so no further periodic upload starts while the final chunk is built.
        uploadTimer?.cancel()
        uploadTimer = null
        stopCollectors()
        reconnectSubscription?.dispose()
        reconnectSubscription = null
        // With logging disabled, nothing is flushed or sent, and the returned Single succeeds at
        // once.
        return if (statsConfiguration?.histLoggingIsEnabled == true) {
            // Flushes the partial averages before the snapshot so they are included in the last
            // chunk.
            collectLogs()
            createUploadSingle(true)
        } else Single.just(Unit)
    }

    /**
     * Each record method drops the sample when logging is off or its collector was not created;
     * periodic collectors also ignore negative values.
     */
    fun recordVideoReceived(received: Long) {
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            videoReceivedBandwidthCollector?.addSample(received)
        }
    }


    fun recordAudioSent(sent: Long) {
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            audioSentBandwidthCollector?.addSample(sent)
        }
    }

    fun recordSentFps(fpsSent: Long) {
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            sentFpsCollector?.addSample(fpsSent)
        }
    }

    fun recordVideoSent(sent: Long) {
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            videoSentBandwidthCollector?.addSample(sent)
        }
    }

    fun recordAudioReceived(received: Long) {
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            audioReceivedBandwidthCollector?.addSample(received)
        }
    }

    fun recordReceivedFps(fpsReceived: Long) {
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            receivedFpsCollector?.addSample(fpsReceived)
        }
    }

    private fun recordReconnect() {
        // each reconnect is recorded with the value 0
        if (statsConfiguration?.histLoggingIsEnabled == true) {
            reconnectEventCollector?.addSample(0)
        }
    }

    /**
     * Builds the request eagerly when called, not when subscribed. Each collector with data
     * contributes one HistogramData flagged with isLastChunk; for example, if only sent fps and
     * reconnect hold values, data has two entries.
     */
    private fun createUploadSingle(isLastChunk: Boolean): Single<Unit> {

        val dataToSend = UpdateHistogramDataRequest()
        val histogramDataList = mutableListOf<HistogramData>()

        audioSentBandwidthCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }
        videoSentBandwidthCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }
        sentFpsCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }
        audioReceivedBandwidthCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }
        videoReceivedBandwidthCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }
        receivedFpsCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }
        reconnectEventCollector?.getCollectedData()?.apply {
            this.isLastChunk = isLastChunk
            histogramDataList.add(this)
        }

        dataToSend.data = histogramDataList.toTypedArray()

        Timber.d("upload, data.size: ${dataToSend.data.size}, isLastChunk: $isLastChunk")

        // An empty periodic chunk succeeds without a network call, but the last chunk is always
        // sent, even with no entries.
        return if (dataToSend.data.isEmpty() && !isLastChunk) {
            Single.just(Unit)
        } else {
            // The request runs only when the Single is subscribed; uploadChunk completes the
            // emitter from the service callbacks.
            Single.create { emitter -> uploadChunk(dataToSend, emitter) }
        }
    }

    /**
     * Collected chunks are sent to the server periodically, with the period taken from
     * the configuration parameter sentToServerFrequencyInSecond.
     */
    private fun startUploadTimer(duration: Long) {
        Timber.d("start upload timer, duration: $duration")
        // Any earlier timer is cancelled so only one upload loop runs.
        uploadTimer?.cancel()
        uploadTimer = Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // Runs on the Timer's thread with a first run immediately. The upload is
                    // subscribed on the io scheduler, and its result is not observed here.
                    createUploadSingle(false)
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                }
            }, 0L, duration)
        }
    }


    /**
     * Bridges the service's success and error callbacks to the Single's emitter.
     */
    private fun uploadChunk(dataToSend: UpdateHistogramDataRequest, emitter: SingleEmitter<Unit>) {
        service.uploadHistogramDataChunk(
            dataToSend,
            { onUploadSuccess(emitter, it) },
            { onUploadError(emitter, it) }
        )
    }

    /**
     * A failed upload leaves the collectors' data in place, so it is sent again with the next
     * chunk.
     */
    private fun onUploadError(emitter: SingleEmitter<Unit>, it: Exception) {
        emitter.onError(it)
    }

    /**
     * Clears every collector before signalling success, so subscribers see emptied collectors; the
     * response content is not used.
     */
    private fun onUploadSuccess(emitter: SingleEmitter<Unit>, it: UpdateHistogramDataResponse) {
        resetCollectors()
        emitter.onSuccess(Unit)
    }
}
