/*
 * Uploads a file in chunks, scheduling one chunk at a time on a Handler. startTransmission marks
 * the transmitter running and posts a Runnable after minimumIntervalMs, which calls the subclass's
 * transmitChunkImpl or transmitChunkHistoricalImpl. The subclass reports back through
 * onTransmitChunkCompleted or the error handlers. A success advances offset, publishes progress,
 * and then either schedules the next chunk or publishes the finished result once offset equals the
 * file size. isRunning and finishedPublished are guarded by syncRoot, so the finished result is
 * published at most once; chunk size lives in FileTransmissionSpeed and follows playback-rate
 * events.
 */
package com.zennotor.vcc.shared.business.file

import android.os.Handler
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.UploadFileChunkResponse
import com.zennotor.vcc.android.rest.UploadFileChunkResult
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import file.events.ErrorFromAntivirusCheckerEvent
import file.events.FileProgressEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Subclasses perform the actual upload of each chunk and must call back into
 * onTransmitChunkCompleted or the matching error handler, since only those calls move the loop
 * forward.
 */
abstract class VccFileTransmitter protected constructor(protected var interactionEventAggregator: IInteractionEventAggregator,
                                                        playbackRateEventsProvider: PlaybackRateEventsProvider,
                                                        protected var fileTransmissionInfo: FileTransmissionInfo,
                                                        private val transmissionSpeed: FileTransmissionSpeed?,
                                                        fileTransmissionConfiguration: IFileTransmissionConfiguration) : IVccFileTransmitter {

    //region Fields

    private val syncRoot: Any = Any()

    /**
     * Identifies this instance in log lines; unlike currentTransmissionId it stays fixed for the
     * object's lifetime.
     */
    private val id: UUID = UUID.randomUUID()
    /**
     * Delay applied before every chunk is sent, including the first one.
     */
    private val minimumIntervalMs: Int = fileTransmissionConfiguration.fileTransmissionMinimumIntervalMs
    /**
     * errorCounter must exceed this value before the transmission fails, so a threshold of 3
     * allows three retries and the fourth consecutive error finishes with Error.
     */
    private val errorThreshold: Int = fileTransmissionConfiguration.fileTransmissionErrorThreshold

    private var currentTransmissionId: UUID? = null

    override fun getTransmissionId(): UUID? = currentTransmissionId

    /**
     * Bytes confirmed by the server so far; it is advanced only in onTransmitChunkCompleted.
     */
    protected var offset: Int = 0

    /**
     * Chooses between the historical and regular chunk paths in initTransmission; it is set by
     * subclasses.
     */
    protected var _isFileHistorical: Boolean = false

    protected var publicSenderId: String? = null

    /**
     * Last whole percentage published, used to suppress duplicate progress events.
     */
    var currentProgress: Int = 0
        private set
    var counter: Int = 0

    private var errorCounter: Int = 0

    /**
     * Set by startTransmission and cleared by publishFinished or cancel; it is always read and
     * written under syncRoot.
     */
    private var isRunning: Boolean = false
    var isStopped: Boolean = false
        private set
    var isCanceled: Boolean = false
        private set
    /**
     * Only blocks scheduling of further chunks; resume restarts the loop.
     */
    private var isPaused: Boolean = false

    /**
     * Makes publishFinished idempotent when a cancel and a final success race.
     */
    private var finishedPublished: Boolean = false

    /**
     * Created with no Looper argument, so it binds to the constructing thread's looper, and both
     * runnables run there.
     */
    private val transmissionHandler: Handler = Handler()
    /**
     * Held as fields so that the same instance is posted for every chunk.
     */
    private val transmissionRunnable: Runnable = Runnable { transmitChunkImpl() }
    private val historicalTransmitionRunnable: Runnable = Runnable { transmitChunkHistoricalImpl() }

    protected val chunkSize: Int?
        get() = transmissionSpeed?.chunkSize

    /**
     * Estimates the percentage reached after the next chunk: offset 500, chunk 100 and size 1000
     * give 60, while offset 950 and chunk 100 give 105, which is capped at 100. It is only used
     * for logging.
     */
    protected val transmissionPercentage: Int
        get() {
            val chunkSize = chunkSize
            val fileSize = fileTransmissionInfo.size.toFloat()
            val percentage = ((offset + chunkSize!!) * 100).toFloat() / fileSize
            val percentageInt = percentage.roundToInt()
            return percentageInt.coerceAtMost(100)
        }

    private val currentStateDescription: String
        get() {
            val percentage = "[" + transmissionPercentage.toDouble() + "%]"

            // Arguments are indexed explicitly so that the percentage, argument 7, is printed
            // first.
            return String.format("%7\$s File %1\$s%2\$s [%3\$s] offset: %4\$s, chunk size: %5\$s, total size: %6\$s",
                    fileInfo.name, fileTransmissionInfo.extension,
                    fileTransmissionInfo.fileId, offset,
                    chunkSize, fileTransmissionInfo.size,
                    percentage)
        }

    override fun getFileInfo(): FileTransmissionInfo = fileTransmissionInfo

    /**
     * Derived from the stop and cancel flags and the offset, not from the private isRunning flag
     * guarded by syncRoot.
     */
    override fun isRunning(): Boolean = !isStopped && !isCanceled && offset != fileTransmissionInfo.size

    //endregion

    init {

        Timber.d("ctor, fileTransmissionInfo: %s, transmissionSpeed: %s, id: %s, minimumIntervalMs: %s, errorThreshold: %s",
                fileTransmissionInfo, transmissionSpeed, id, minimumIntervalMs, errorThreshold)

        // chunkSize is read from transmissionSpeed on every chunk, so these adjustments take
        // effect from the next chunk onward.
        playbackRateEventsProvider.lowAudioVideoPlaybackRateEventStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    Timber.d("LowAudioVideoPlaybackRateEvent, event: %s", event)
                    reduceChunkSize()
                }
        playbackRateEventsProvider.goodAudioVideoPlaybackRateEventStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { event ->
                    Timber.d("GoodAudioVideoPlaybackRateEvent, event: %s", event)
                    increaseChunkSize()
                }
    }

    //region Publishing

    private fun publishFinished(isTerminating: Boolean, result: FileTransmissionFinishedResult, isFileHistorical: Boolean) {
        Timber.d("publishFinished, results: %s, isFileHistorical: %s, isTerminating: %s", result, isFileHistorical, isTerminating)
        // Only the first caller gets past this check; later calls return without notifying anyone.
        synchronized(syncRoot) {
            if (finishedPublished)
                return

            isRunning = false
            finishedPublished = true
        }

        Timber.d("publishFinished, [%s] File chunk finished: %s", id, result)

        // When terminating, subclass notifications are skipped, but onFinished still runs and
        // receives the isTerminating flag.
        if (!isTerminating) {
            if (isFileHistorical)
                notifyTransmissionHistoricalFinished(result)
            else
                notifyTransmissionFinished(result)
        }

        onFinished(FileTransmissionResult(result, isTerminating))
    }

    private fun publishFinished(result: FileTransmissionFinishedResult, isFileHistorical: Boolean) {
        Timber.d("publishFinished, results: %s, isFileHistorical: %s", result, isFileHistorical)
        publishFinished(false, result, isFileHistorical)
    }

    protected abstract fun notifyTransmissionFinished(result: FileTransmissionFinishedResult)

    protected abstract fun notifyTransmissionHistoricalFinished(result: FileTransmissionFinishedResult)

    /**
     * Hook for subclasses; the default implementation only logs.
     */
    protected open fun onFinished(fileTransmissionResult: FileTransmissionResult) {
        Timber.d("onFinished, fileTransmissionResult: %s", fileTransmissionResult)
    }

    private fun onProgressChanged(event: FileProgressEvent) {
        Timber.d("onProgressChanged, event: %s", event)
        interactionEventAggregator.publish(event)
    }

    //endregion

    //region Chunks Transmition

    protected abstract fun transmitChunkImpl()

    protected abstract fun transmitChunkHistoricalImpl()

    /**
     * Success advances the transfer. ErrorFromAntivirusChecker publishes an event but neither
     * schedules another chunk nor publishes a finished result. Any other result is ignored.
     */
    protected fun onTransmitChunkCompleted(completedChunkSize: Int, uploadFileChunkResponse: UploadFileChunkResponse, isFileHistorical: Boolean) {
        Timber.d("onTransmitChunkCompleted, uploadFileChunkResponse: %s, isFileHistorical: %s", uploadFileChunkResponse, isFileHistorical)
        val result = uploadFileChunkResponse.result
        if (result == UploadFileChunkResult.Success)
            onTransmitChunkCompleted(completedChunkSize, isFileHistorical)
        else if (result == UploadFileChunkResult.ErrorFromAntivirusChecker)
            onTransmitChunkAntivirusCancel(completedChunkSize)
    }

    protected fun onTransmitChunkCompleted(completedChunkSize: Int, isFileHistorical: Boolean) {
        Timber.d("onTransmitChunkCompleted, [%s] Transmitted file chunk of size %s. Offset %s", id, completedChunkSize, offset)

        // A response arriving after cancel or finish returns here, so it can't advance the offset
        // or schedule another chunk.
        synchronized(syncRoot) {
            if (!isRunning)
                return
        }

        // Reset error counter after each successful transmition.
        errorCounter = 0
        offset += completedChunkSize

        // Integer division floors the value: offset 333 of size 1000 gives 33.
        val percentage = (offset * 100) / fileTransmissionInfo.size

        if (percentage != currentProgress) {
            currentProgress = percentage
            onProgressChanged(FileProgressEvent(currentProgress))
        }

        // Consider file transmitted completely when all bytes were sent.
        if (offset == fileTransmissionInfo.size)
            // Completion requires the chunk sizes to add up exactly to the file size.
            publishFinished(FileTransmissionFinishedResult.Success, isFileHistorical)
        else {
            if (isFileHistorical)
                transmitChunkHistorical()
            else
                transmitChunk()
        }
    }

    private fun onTransmitChunkAntivirusCancel(completedChunkSize: Int) {
        Timber.d("onTransmitChunkAntivirusCancel, [%s] Transmitted file chunk of size %s. Offset %s Cancel by antivirus ", id, completedChunkSize, offset)
        interactionEventAggregator.publish(ErrorFromAntivirusCheckerEvent())
    }

    /**
     * Always returns true. The error counter is shared with the historical path and reset by any
     * success. Retries go through the regular transmitChunk path.
     */
    fun onTransmitChunkError(exception: Exception?): Boolean {
        errorCounter++
        Timber.w(exception, "onTransmitChunkError, id: %s, errorCounter: %s, errorThreshold: %s", id, errorCounter, errorThreshold)
        if (errorCounter > errorThreshold) {
            Timber.e(exception, "onTransmitChunkError, id: %s, ERRORCOUNTER: %s, ERRORTHRESHOLD: %s", id, errorCounter, errorThreshold)
            publishFinished(FileTransmissionFinishedResult.Error, false)
        } else
            transmitChunk()

        return true
    }

    /**
     * Same retry rule as onTransmitChunkError, but it retries through the historical path and, on
     * failure, finishes with isFileHistorical true.
     */
    protected fun onTransmitChunkHistoricalError(exception: Exception?): Boolean {
        errorCounter++

        Timber.e(exception, "[%s] Error during transmitting file chunk. Error counter: %s, exception details", id, errorCounter)
        if (errorCounter > errorThreshold) {
            Timber.e(exception, "[%s] Error limit reached during transmitting file chunk. Error counter: %s, exception details", id, errorCounter)
            publishFinished(FileTransmissionFinishedResult.Error, true)
        } else transmitChunkHistorical()

        return true
    }

    //endregion

    //region Chunk Size Change

    private fun increaseChunkSize() {
        Timber.d("increaseChunkSize, File chunk increase before event=%s", transmissionSpeed?.chunkSize)
        // A null transmissionSpeed makes this a no-op; the result is only logged.
        val increaseResult = transmissionSpeed?.increaseIfPossible()
        Timber.d("increaseChunkSize, File chunk increase possible ? %s after increase event=%s", increaseResult, transmissionSpeed?.chunkSize)
    }

    private fun reduceChunkSize() {
        Timber.d("reduceChunkSize, File chunk reduce before event=%s", transmissionSpeed?.chunkSize)
        val reduceResult = transmissionSpeed?.reduceIfPossible()
        Timber.d("reduceChunkSize, File chunk reduce possible ? %s after reduce event=%s", reduceResult, transmissionSpeed?.chunkSize)
    }

    //endregion

    //region Transmisison Control

    override fun startTransmission() {
        // A new id is generated before the running check, so even a rejected second call replaces
        // it.
        currentTransmissionId = UUID.randomUUID()
        Timber.d("startTransmission, transmissionId: %s, id: %s, syncRoot: %s, isRunning: %s", transmissionId, id, syncRoot, isRunning)
        synchronized(syncRoot) {
            if (isRunning)
                // Calling start twice without an intervening finish or cancel throws.
                throw IllegalStateException(String.format("[%s] %s already running", id, javaClass.simpleName))

            isRunning = true
        }
        initTransmission()
    }

    private fun initTransmission() {
        Timber.d("initTransmission, isFileHistorical: %s", _isFileHistorical)
        // When transmission of first file chunk is completed, inside TransmitChunk method will be called subsequent TransmitChunk (method is being called recursively).
        if (_isFileHistorical) {
            transmitChunkHistorical()
        } else {
            transmitChunk()
        }
    }

    /**
     * A runnable that is already posted still runs; the pause takes effect at the next call to
     * transmitChunk or transmitChunkHistorical.
     */
    override fun pause() {
        Timber.d("pause")
        isPaused = true
    }

    override fun resume() {
        Timber.d("resume")
        isPaused = false
        // Goes straight back into scheduling, relying on transmitChunk's own checks of the flags
        // and isRunning.
        this.initTransmission()
    }

    override fun stop() {
        Timber.d("stop")
        // Blocks further scheduling but publishes no finished result.
        isStopped = true
    }

    override fun cancel(isTerminating: Boolean) {
        Timber.d("cancel, Cancelling transmisison isTerminating:%s", isTerminating)

        synchronized(syncRoot) {
            // isRunning is cleared first so that in-flight completions return early before the
            // Cancelled result is published.
            isRunning = false
        }
        isCanceled = true

        // Cancellation always reports through the non-historical notification.
        publishFinished(isTerminating, FileTransmissionFinishedResult.Cancelled, false)
    }

    //endregion

    private fun transmitChunk() {
        Timber.d("transmitChunk, transmissionId: %s, id: %s, syncRoot: %s, isRunning: %s, isStopped: %s, isCanceled: %s", transmissionId, id, syncRoot, isRunning, isStopped, isCanceled)
        // The flags are checked outside the lock; only isRunning needs syncRoot.
        if (isPaused || isStopped || isCanceled) {
            Timber.w("transmitChunk, isRunning: %s, isStopped: %s, isCanceled: %s", isRunning, isStopped, isCanceled)
            return
        }

        synchronized(syncRoot) {
            if (!isRunning) {
                Timber.e("transmitChunk after finish, isRunning: %s, isPaused:%s, isStopped: %s, isCanceled: %s", isRunning, isPaused, isStopped, isCanceled)
                return
            }
        }

        Timber.d("transmitChunk, id: %s, currentStateDescription: %s", id, currentStateDescription)

        // Each chunk is deferred by minimumIntervalMs, which spaces out consecutive uploads.
        transmissionHandler.postDelayed(transmissionRunnable,
                minimumIntervalMs.toLong())
    }

    private fun transmitChunkHistorical() {
        Timber.d("transmitChunkHistorical, transmissionId: %s, id: %s, syncRoot: %s, isRunning: %s, isStopped: %s, isCanceled: %s", transmissionId, id, syncRoot, isRunning, isStopped, isCanceled)
        // Same gating as transmitChunk, but this path logs at error level.
        if (isPaused || isStopped || isCanceled) {
            Timber.e("transmitChunkHistorical after finish, isRunning: %s, isPaused:%s, isStopped: %s, isCanceled: %s", isRunning, isPaused, isStopped, isCanceled)
            return
        }

        synchronized(syncRoot) {
            if (!isRunning) {
                Timber.e("transmitChunkHistorical, syncRoot: %s, isRunning: %s", syncRoot, isRunning)
                return
            }
        }

        Timber.d("[%s] Transmitting file chunk. %s", id, currentStateDescription)

        // Posts the historical runnable, so the subclass's transmitChunkHistoricalImpl handles
        // this chunk.
        transmissionHandler.postDelayed(historicalTransmitionRunnable, minimumIntervalMs.toLong())
    }
}
