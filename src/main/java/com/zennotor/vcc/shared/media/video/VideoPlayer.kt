/*
 * Decodes incoming VP8 video samples and shows them in step with the audio clock. Samples arriving
 * through newSample are decoded by the decoder built in configure. They are queued as DecodedFrame
 * objects in a bounded buffer that start creates. A java.util.Timer started in startImpl hands
 * processNextVideoFrame to a single-thread executor, which drops frames that lag too far behind
 * the audio and renders the newest due frame through a FrameRenderer. Two named locks guard the
 * decoder and the buffer. close stops the timer, the executor and the orientation subscription
 * before discarding the buffer.
 */
package com.zennotor.vcc.shared.media.video

import com.google.libvpx.Frame
import com.zennotor.util.LimitedSizeQueue
import com.zennotor.vcc.android.FrameRenderer
import com.zennotor.vcc.android.logging.TraceLog
import com.zennotor.vcc.android.rest.EncodingParamsDTO
import com.zennotor.vcc.android.rest.StreamState
import com.zennotor.vcc.shared.communication.service.IMediaService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import com.zennotor.vcc.shared.media.MediaSample
import com.zennotor.vcc.shared.media.video.incoming.IncomingVideoBandwidthMonitor
import com.zennotor.vcc.shared.statistics.IVccStatisticsAggregator
import app.events3.ScreenOrientationChangedEvent
import app.sync.LoggingThreadPoolExecutor
import app.sync.NamedLock
import app.sync.TimedLock
import app.transport.video.VideoInfoHeader
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import media.Vp8Decoder
import serialization2.SerializationStream
import serialization2.SerializationStreamPool
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

class VideoPlayer(private val statisticsAggregator: IVccStatisticsAggregator,
                  videoSynchronizationLogic: IVideoSynchronizationLogic, threadFactory: ThreadFactory,
                  screenOrientationChangedEventStream: Observable<ScreenOrientationChangedEvent>,
                  mediaServiceProxy: IMediaService,
                  interactionObject: IInteractionObject,
                  agentDirectionId: String) : BaseVideoPlayer(
    videoSynchronizationLogic,
    interactionObject,
    mediaServiceProxy,
    agentDirectionId
) {

    /**
     * Guards every call into videoDecoder, and processNewSample also holds it while appending to
     * decodedFramesBuffer.
     */
    private val videoDecoderSyncObject =
        NamedLock("decodedFramesBufferSyncObject")
    /**
     * Held by processNextVideoFrame, start and close, so a render pass does not overlap start
     * replacing the buffer or close discarding it.
     */
    private val decodedFramesBufferSyncObject =
        NamedLock("decodedFramesBufferSyncObject")
    /**
     * Reusable streams that hold a copy of each encoded sample while it is decoded;
     * processNewSample hands each one back through recycleVideoSample.
     */
    private val encodedSamplesDataPool =
        SerializationStreamPool("Encoded samples pool")

    /**
     * Audio position read on each render pass; onScreenOrientationChanged reuses the last value to
     * drop stale frames.
     */
    private var currentAudioTicks: Long = 0
    /**
     * Start time of the last frame taken for display; dropTooOld keeps the newest frame after a
     * flush only if it starts more than 10,000,000 ticks later than this.
     */
    private var lastDisplayedFrameTicks: Long = 0

    /**
     * Null until start runs and again after close; created with a limit of
     * MAX_DECODED_FRAMES_LIST_SIZE.
     */
    private var decodedFramesBuffer: LimitedSizeQueue<DecodedFrame>? = null
    /**
     * Null until configure succeeds; until then processNewSample discards every sample.
     */
    private var videoDecoder: Vp8Decoder? = null

    private var videoFrameProcessingTimer: Timer? = null

    private var monitor: IncomingVideoBandwidthMonitor? = null
    /**
     * Last render pass handed to the executor; the timer task skips a tick while this one is still
     * running.
     */
    private var videoFrameProcessingScheduledFuture: ScheduledFuture<*>? =
        null
    /**
     * One worker thread, so render passes run one after another and never in parallel.
     */
    private val threadExecutor = LoggingThreadPoolExecutor(1, threadFactory)

    /**
     * A new array is allocated per frame because each queued DecodedFrame keeps a reference to its
     * own array, and reusing one would overwrite frames still waiting.
     */
    private lateinit var decodedFrameBytes: ByteArray

    /**
     * Cast from videoRenderer on each drawn frame and kept so stopRefreshTick can clear the last
     * shown frame.
     */
    private var openglVideoRender: FrameRenderer? = null

    /**
     * Subscribed at construction; close disposes it.
     */
    private val disposable: Disposable = screenOrientationChangedEventStream.subscribe {
        onScreenOrientationChanged(it)
    }

    /**
     * Resolution of the last rendered frame; a mismatch triggers refreshVideoDimensions before the
     * next frame is drawn.
     */
    private var frameDimenCacheWidthPx: Int = 0
    private var frameDimenCacheHeightPx: Int = 0

    /**
     * Flushes the buffer when its oldest frame lags the audio by more than 5,000,000 ticks, which
     * is 500 ms by the ticks/10,000 = ms conversion the logs use. The newest frame survives only
     * if it starts more than 10,000,000 ticks after the last displayed frame. Example: audio at
     * 6,000,000, four frames from 500,000 to 12,000,000, last displayed at 1,000,000. The diff of
     * 5,500,000 triggers the flush, and 12,000,000 − 1,000,000 = 11,000,000 keeps the newest
     * frame. That reports 3 drops to the statistics aggregator.
     */
    private fun dropTooOld(currentAudioTicks: Long) {

        if (decodedFramesBuffer == null) {
            Timber.d("dropTooOld buffer is NULL")
            return
        }

        val decodedFramesBufferLocal = decodedFramesBuffer
        TraceLog.trace(" dropTooOld buffer size:%s", decodedFramesBufferLocal!!.size)

        var diff: Long = 0
        var droppedFrames: Long = 0

        if (decodedFramesBufferLocal.size > 0) {
            val firstframe = decodedFramesBufferLocal[0]
            if (firstframe != null) {
                diff = currentAudioTicks - firstframe.startTime
                if (diff > 5000000L) {
                    droppedFrames = decodedFramesBufferLocal.size.toLong()
                    val last = decodedFramesBufferLocal[decodedFramesBufferLocal.size - 1]
                    decodedFramesBufferLocal.clear()
                    if (last.startTime - lastDisplayedFrameTicks > 10000000L) {
                        decodedFramesBufferLocal.add(last)
                        droppedFrames -= 1
                    }
                }
            }
        }
        if (droppedFrames > 0) {
            Timber.w(
                " Dropped $droppedFrames decoded frames because currentAudioTicks - bufferedFrames[0].ticksSinceZeroHour ( $diff) > 5000000")

            statisticsAggregator.notifyVideoFrameDropped(droppedFrames)
        }
    }

    /**
     * True only when setMonitor has supplied a monitor that reports rapid adaptation; every
     * monitor notification in this class is gated by it.
     */
    private fun isRapidAdaptationEnabled(): Boolean {
        return this@VideoPlayer.monitor != null && this@VideoPlayer.monitor!!.isRapidAdaptation()
    }

    /**
     * Resizes the render view from the cached render dimensions, then drops stale frames and
     * refreshes the video dimensions; does nothing while no renderer is set.
     */
    private fun onScreenOrientationChanged(event: ScreenOrientationChangedEvent) {
        val vr = videoRenderer ?: return

        // Landscape: both sides are scaled up by width/height and their negatives are passed as
        // the extra two arguments. For 1920x1080 the scale is about 1.778, giving 3413, 1920,
        // -3413, -1920.
        if (renderDimenCacheWidthPx > renderDimenCacheHeightPx) {
            val newAdaptiveScale = renderDimenCacheWidthPx.toFloat() / renderDimenCacheHeightPx

            vr.setRenderViewDimensions(
                (renderDimenCacheWidthPx * newAdaptiveScale).toInt(),
                (renderDimenCacheHeightPx * newAdaptiveScale).toInt(),
                -(renderDimenCacheWidthPx * newAdaptiveScale).toInt(),
                -(renderDimenCacheHeightPx * newAdaptiveScale).toInt()
            )
        } else {
            // Portrait or square: both sides are scaled down by height/width, so 1080x1920 becomes
            // 607 by 1080.
            val newAdaptiveScale = renderDimenCacheHeightPx.toFloat() / renderDimenCacheWidthPx

            vr.setRenderViewDimensions(
                (renderDimenCacheWidthPx / newAdaptiveScale).toInt(),
                (renderDimenCacheHeightPx / newAdaptiveScale).toInt()
            )
        }

        // Uses the audio position stored by the last render pass, not a fresh read.
        dropTooOld(currentAudioTicks)
        refreshVideoDimensions()

        Timber.d("onScreenOrientationChanged, event: %s", event)
    }

    /**
     * Decodes one encoded sample into a raw frame buffer and queues it with the sample's start
     * time. The decoder calls run in separate acquire/release blocks of videoDecoderLock, so
     * another thread can take the lock between the size query and the plane copy.
     */
    private fun processNewSample(sample: MediaSample) {
        val videoDecoderLock = TimedLock(videoDecoderSyncObject)
        TraceLog.trace(
            "newSample, sample: %s %s",
            sample.transmissionContentTypes,
            sample.ticksSinceZeroHour
        )
        val vd = videoDecoder
        if (vd == null) {
            Timber.w(" Video decoder is null. Returning from newSample method until decoder will be created")
            return
        }

        if (isRapidAdaptationEnabled()) {
            monitor!!.notifySampleReceived(sample)
        }
        val frame =
            VideoFrame(
                sample.data
            )

        // VP8 delta frames depend on earlier frames, so after a reconnect every non-key frame is
        // discarded. The first key frame clears the shared flag.
        if (reconnectWaitForKefFrame) {
            if (frame.isKeyFrame) {
                reconnectWaitForKefFrame = false
            } else {
                Timber.w("Video player new sample received but reconnecting process stopped decoding and wait for key frame")
                return
            }
        }

        // Copies the frame bytes into a pooled stream to get one contiguous segment for the
        // decoder.
        val data = encodedSamplesDataPool.acquire()

        data.writeStream(frame.getDataBuffer())
        val segment = data.toSegment()

        val decodedVideoFrame: Frame

        val resolution: Resolution
        var size: Long
        try {
            videoDecoderLock.acquire()
            // The first decoder pass yields the planes and their dimensions, and getFrameSize then
            // gives the byte count needed for that resolution.
            decodedVideoFrame = vd.decodeFrame(segment.getData(), segment.getLength())

            resolution = Resolution(decodedVideoFrame.widthId().toInt(), decodedVideoFrame.heightId().toInt())

            size = vd.getFrameSize(resolution)
        } catch (e: Exception) {
            Timber.e(e, "Error on getting video decoder buffer size")
            return
        } finally {
            videoDecoderLock.release()
        }

        decodedFrameBytes = ByteArray(size.toInt())

        // Only getData() and getLength() are given to the decoder, so a segment that does not
        // start at index 0 is rejected; newSample logs the exception.
        if (segment.getOffset() != 0) throw RuntimeException("Unexpected offset on video sample")

        val buffer = decodedFrameBytes

        try {
            videoDecoderLock.acquire()
            // Copies the Y, U and V planes into buffer; a failure here is logged and processing
            // continues.
            vd.decodeToBuffer(
                decodedVideoFrame.widthId().toInt(),
                decodedVideoFrame.heightId().toInt(),
                decodedVideoFrame.yPlane,
                decodedVideoFrame.uPlane,
                decodedVideoFrame.vPlane,
                decodedVideoFrame.stride,
                buffer
            )
        } catch (e: Exception) {
            Timber.e(e, "Error on decoding YV12 frame")
        } finally {
            videoDecoderLock.release()
        }

        // The stream goes back to the pool only after both decoder passes.
        recycleVideoSample(data)
        if (isRapidAdaptationEnabled()) {
            monitor!!.notifySampleDecoded()
        }

        // The start time comes from the encoded frame and drives both the due check and stale
        // dropping.
        val decodedFrame =
            DecodedFrame(
                buffer,
                resolution,
                frame.getStartTime()
            )
        try {
            videoDecoderLock.acquire()
            // The buffer is null before start and after close, and the frame is then discarded.
            val buff = decodedFramesBuffer
            if (buff != null) buff.add(decodedFrame)
        } catch (e: Exception) {
            Timber.e(e, "Error on adding frame do decodedFramesBuffer")
        } finally {
            videoDecoderLock.release()
        }
    }

    /**
     * This method is called by timer.
     */
    private fun processNextVideoFrame() {
        // The whole render pass holds the buffer lock. If close has already nulled the buffer, the
        // first !! access throws and the catch below logs it.
        val decodedFramesLock =
            TimedLock(decodedFramesBufferSyncObject)

        try {
            decodedFramesLock.acquire()

            if (isRapidAdaptationEnabled()) {
                monitor!!.notifyTick()
            }

            // Read once per pass, so every due check in this pass compares against the same audio
            // position.
            currentAudioTicks = videoSynchronizationLogic.currentAudioTicks
            dropTooOld(currentAudioTicks)

            // Trace-only dump of buffered start times in milliseconds.
            if (TraceLog.ENABLED && decodedFramesBuffer!!.size > 0)
            {
                val sb = StringBuilder("|")
                val ds = decodedFramesBuffer!!.size
                for (i in 0 until ds) sb.append(
                    "${decodedFramesBuffer!![i].startTime / 10000}|"
                )
                Timber.v(
                    " Next video frame: currentAudioTicks:%s, video data%s",
                    currentAudioTicks / 10000,
                    sb.toString()
                )
                Timber.v(
                    " Next video frame: framesInBuffer: %s, currentAudioMs: %s firstVideoFrameMs: %s",
                    decodedFramesBuffer!!.size,
                    currentAudioTicks / 10000,
                    decodedFramesBuffer!![0].startTime / 10000
                )
            }

            // Each iteration removes the head frame while it is due. If the next head is also due,
            // the removed frame is skipped, so only the newest due frame is drawn. Example: with
            // audio at 1,000,000 and heads at 900,000, 950,000 and 1,100,000, only 950,000 is
            // drawn. The monitor counts skipped frames as drawn too.
            while (renderNextFrameNow(currentAudioTicks)) {
                if (isRapidAdaptationEnabled()) {
                    monitor!!.notifySampleDrawn()
                }
                val frameToRender = decodedFramesBuffer!!.removeAt(0)

                if (renderNextFrameNow(currentAudioTicks)) continue  //dont  render if there is still a immediate following frame

                lastDisplayedFrameTicks = frameToRender.startTime

                // If videoRenderer is not a FrameRenderer, the frame is consumed without being
                // drawn.
                openglVideoRender =
                    videoRenderer as? FrameRenderer

                val openglVideoRenderInstance = openglVideoRender
                if (openglVideoRenderInstance == null) continue

                val frameDataWidth = frameToRender.resolution.width
                val frameDataHeight = frameToRender.resolution.height

                if ((frameDataWidth != frameDimenCacheWidthPx) || (frameDataHeight != frameDimenCacheHeightPx)) {
                    refreshVideoDimensions()
                }
                openglVideoRenderInstance.renderFrame(frameToRender.data, frameDataWidth, frameDataHeight)

                frameDimenCacheWidthPx = frameDataWidth
                frameDimenCacheHeightPx = frameDataHeight
            }
        } catch (e: Exception) {
            Timber.e(e, "processNextVideoFrame.error")
        } finally {
            decodedFramesLock.release()
        }
    }

    private fun recycleVideoSample(sample: SerializationStream) {
        encodedSamplesDataPool.recycle(sample)
    }

    /**
     * A frame is due when the buffer has frames and one of three conditions holds. Either the head
     * frame starts strictly before the audio position, or audio is not Streaming, or audio focus
     * is lost; the last two let video advance without a moving audio clock. Each condition is also
     * stored in a field.
     */
    private fun renderNextFrameNow(currentAudioTicks: Long): Boolean {
        bufferFilled = decodedFramesBuffer!!.size > 0

        if (bufferFilled) audioPlayingVideoSync =
            (currentAudioTicks - decodedFramesBuffer!![0].startTime) > 0

        audioStopped = videoSynchronizationLogic.audioStreamState != StreamState.Streaming

        val result = bufferFilled && (audioPlayingVideoSync || audioStopped || audioFocusLost)
        TraceLog.trace(
            "decodeNextFrameNow?:%s, bufferFilled:%s, audioPlayingVideoSync:%s, audioStopped:%s, audioFocusLost:%s",
            result,
            bufferFilled,
            audioPlayingVideoSync,
            audioStopped,
            audioFocusLost
        )
        return result
    }

    companion object {
        /**
         * Limit passed to LimitedSizeQueue in start.
         */
        private const val MAX_DECODED_FRAMES_LIST_SIZE = 32
        /**
         * Passed to scheduleAtFixedRate as its delay argument.
         */
        private const val PROCESSING_TIMER_REFRESH_RATE_IN_MS = 15L
        /**
         * Passed to scheduleAtFixedRate as its period argument.
         */
        private const val PROCESSING_TIMER_DELAY_IN_MS = 1L

        @JvmField
        var reconnectWaitForKefFrame = false
    }

    private var bufferFilled = false
    private var audioPlayingVideoSync = false
    private var audioStopped = false


    /**
     * Shared by pause, stop and close: cancelling the timer stops new render passes from being
     * scheduled, and the renderer's current frame is cleared.
     */
    private fun stopRefreshTick() {
        Timber.i("stopRefreshTick")

        val ft = videoFrameProcessingTimer
        if (ft != null) {
            ft.cancel()
            videoFrameProcessingTimer = null
        }

        openglVideoRender?.clearFrame()
    }

    /**
     * Ticks are stopped and the executor is shut down first, so the timer task's isTerminated
     * check ends further passes; the buffer is then cleared and nulled under its lock.
     */
    override fun close() {
        Timber.i("close")
        stopRefreshTick()
        threadExecutor.shutdown()
        disposable.dispose()

        val decodedFramesLock =
            TimedLock(decodedFramesBufferSyncObject)
        try {
            decodedFramesLock.acquire()

            if (decodedFramesBuffer != null) {
                decodedFramesBuffer!!.clear()
                decodedFramesBuffer = null
            }
        } catch (e: Exception) {
            Timber.e(e, "Error on clearing decoded frame buffer")
        } finally {
            decodedFramesLock.release()
        }
    }

    /**
     * Builds the VP8 decoder from the width and height in the codec private data; on failure
     * videoDecoder keeps its previous value.
     */
    override fun configure(encodingParams: EncodingParamsDTO) {
        val videoDecoderLock = TimedLock(videoDecoderSyncObject)
        try {
            videoDecoderLock.acquire()
            val config = VideoInfoHeader.parse(encodingParams.getCodecPrivateData())
            videoDecoder = Vp8Decoder(config.bmiHeader.width, config.bmiHeader.height)
            Timber.d(
                "configure, encodingParams: %s, config: %s",
                encodingParams,
                config
            )
        } catch (e: Exception) {
            Timber.e(e, "Error configuring VideoPlayer")
        } finally {
            videoDecoderLock.release()
        }
    }

    /**
     * Exceptions from processNewSample, including the offset check, are logged here instead of
     * reaching the caller.
     */
    override fun newSample(sample: MediaSample) {
        try {
            if (sample != null) processNewSample(sample)
        } catch (e: Exception) {
            Timber.e(e, "newSample exception")
        }
    }

    override fun pauseImpl() {
        Timber.i("pauseImpl")
        stopRefreshTick()
    }

    override fun setMonitor(monitor: IncomingVideoBandwidthMonitor) {
        this.monitor = monitor
    }

    /**
     * A fresh buffer replaces any previous one, discarding queued frames, before the base start
     * logic runs.
     */
    override fun start() {
        val decodedFramesLock =
            TimedLock(decodedFramesBufferSyncObject)
        try {
            decodedFramesLock.acquire()
            decodedFramesBuffer =
                LimitedSizeQueue(
                    MAX_DECODED_FRAMES_LIST_SIZE
                )
        } catch (e: Exception) {
            Timber.e(e, "Error on creating new decodedFramesBuffer")
        } finally {
            decodedFramesLock.release()
        }
        super.start()
    }

    override fun startImpl() {
        Timber.i("startImpl, fps: %s", PROCESSING_TIMER_REFRESH_RATE_IN_MS)
        val timer = Timer()
        videoFrameProcessingTimer = timer
        // Timer takes delay then period, so the first tick comes after 15 ms and later ticks every
        // 1 ms. Each tick schedules a render pass unless the previous one is still running, so
        // passes never pile up on the executor.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                if (threadExecutor.isTerminated) return

                try {
                    val scheduledFuture = videoFrameProcessingScheduledFuture
                    if (scheduledFuture != null && !scheduledFuture.isDone) {
                        return
                    }

                    videoFrameProcessingScheduledFuture =
                        threadExecutor.schedule(Callable {
                            try {
                                processNextVideoFrame()
                                null
                            } catch (e: Exception) {
                                Timber.e(e, "scheduleAtFixedRate callable exception")
                                // Rethrown so the future completes exceptionally; isDone is then
                                // true, and the next tick schedules a new pass.
                                throw e
                            }
                        }, 0, TimeUnit.MICROSECONDS)
                } catch (e: Exception) {
                    Timber.e(e, "scheduleAtFixedRate exception")
                }
            }
        }, PROCESSING_TIMER_REFRESH_RATE_IN_MS, PROCESSING_TIMER_DELAY_IN_MS)

        state = StreamState.Streaming
    }

    override fun stopImpl() {
        Timber.i("stopImpl")
        stopRefreshTick()
    }
}
