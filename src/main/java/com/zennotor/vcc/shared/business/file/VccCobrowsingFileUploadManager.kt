/*
 * Uploads one file at a time through a VccFileUploader subclass created in start, and can also
 * write its bytes into an "upload" folder under the app's external files directory. start makes
 * the new uploader both currentUpload (which pause, resume, cancel and isRunning act on) and
 * currentTransfer (which counts as in progress until onFinished clears it). Each start also
 * subscribes to the interaction-closing stream so that closing an interaction cancels the upload;
 * finishing, cancelling or stopping disposes that subscription. On construction the manager logs
 * the folder's contents and deletes every file left in it.
 */
package com.zennotor.vcc.shared.business.file

import injection.config.AppScope
import app.empty.InteractionClosingEvent
import com.zennotor.util.extensions.subscribeSingleWithDefaults
import com.zennotor.util.extensions.subscribeWithDefaults
import com.zennotor.vcc.android.events.files.TransferredFileType
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.shared.communication.service.IFileUploadService
import com.zennotor.vcc.shared.communication.service.IMivoZaService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import com.zennotor.vcc.shared.interaction.IInteractionObject
import file.events.SendFileStartedEvent
import dagger.Lazy as Supplier
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayDeque
import java.util.HashMap
import timber.log.Timber

/**
 * App-scoped manager whose saved-file Singles are cold, so each subscription reads the directory
 * again rather than using a cached list.
 */
@AppScope
class VccCobrowsingFileUploadManager(
    private val applicationExternalFilesDirectory: Supplier<File>,
    private val interactionEventAggregator: IInteractionEventAggregator,
    private val playbackRateEventsProvider: PlaybackRateEventsProvider,
    private val interactionClosingEventStream: Observable<InteractionClosingEvent>,
    private val fileUploadService: IFileUploadService,
    private val mivoZaService: IMivoZaService
) : CobrowsingFileUploadManager {

    /**
     * Not cleared by onFinished, so after an upload ends it still points at the finished uploader
     * until the next start replaces it.
     */
    private var currentUpload: VccFileUploader? = null
    private var uploadFinishedListener: CobrowsingFileUploadFinishedListener? = null
    private var isStopped: Boolean = false
    private val transferQueue = ArrayDeque<VccFileUploader>()
    /**
     * Same object as currentUpload while running, but set to null in onFinished, so
     * getCurrentTransfers stops reporting it once it finishes.
     */
    private var currentTransfer: VccFileUploader? = null
    /**
     * Holds only the interaction-closing subscription from the latest start; each start assigns a
     * new one.
     */
    private var disposable: Disposable? = null
    /**
     * Built with fromCallable, so the directory is resolved, and created if missing, each time a
     * subscriber runs it.
     */
    private val uploadDirectorySingle: Single<File>
    val savedFiles: Single<List<File>>
    /**
     * Filled on the io thread after a save, keyed by the path that saveFile emits and holding the
     * upload's fileId.
     */
    private val savedFilesPathIdMap = HashMap<String, String>()
    /**
     * Saved files plus in-memory transfers, e.g. 2 files on disk and one unfinished upload give 3;
     * hasFiles reads this.
     */
    val fileCountSingle: Single<Int>
    private val compositeDisposable = CompositeDisposable()

    private fun cancelUploadingFiles(interactionClosingEvent: InteractionClosingEvent) {
        Timber.d("cancelUploadingFiles, interactionClosingEvent: $interactionClosingEvent")
        cancel()
    }

    private fun Disposable.collect() = compositeDisposable.add(this)

    /**
     * Deletes each file currently in the upload directory on the io thread; the disposable goes
     * into compositeDisposable.
     */
    private fun deleteFiles() {
        (savedFiles
                .flatMapObservable { Observable.fromIterable(it) }
                .doOnNext { it.delete() }
                .subscribeOn(Schedulers.io())
                .subscribeWithDefaults { }).collect()
    }

    private fun printSavedFiles() {
        (uploadDirectorySingle
                .map { it.listFiles() }
                .subscribeOn(Schedulers.io())
                .subscribeSingleWithDefaults {
                    val files = it.map { it.name }
                    Timber.d("printSavedFiles, files: $files")
                }).collect()
    }

    /**
     * Runs inside the directory Single, so the name search, the write and the event publish all
     * happen on whatever thread the caller subscribes on.
     */
    private fun saveFile(fileInfo: FileTransmissionInfo, fileData: ByteArray): Single<String> {
        return uploadDirectorySingle.map { uploadDirectory ->
            Timber.d("saveFile, fileInfo: $fileInfo, fileData: $fileData")
            var fileDescendant = 1
            var filePath: String?
            var file: File
            // Appends "_<n>" to the name until it no longer clashes with an existing file
            do {
                // The first attempt uses the bare name, then "_2", "_3" and so on, so a third
                // clash becomes name_3 plus the extension.
                val fileDescendantString = if (fileDescendant > 1) "_$fileDescendant" else ""
                file = File(uploadDirectory, fileInfo.name + fileDescendantString + fileInfo.extension)
                fileDescendant++
            } while (file.exists())

            filePath = try {
                val fileOutputStream = FileOutputStream(file)
                fileOutputStream.write(fileData)
                fileOutputStream.close()
                file.absolutePath
            } catch (exception: Exception) {
                Timber.e("saveFile, exception: $exception")
                null
            }

            Timber.d("saveFile, SUCCESS, path: $filePath")
            interactionEventAggregator.publish(SendFileStartedEvent(TransferredFileType.UPLOADS))
            // Callers receive an empty path, not an error, when the write failed.
            filePath ?: ""
        }
    }

    /**
     * printSavedFiles and deleteFiles run as separate io subscriptions, so their order relative to
     * each other is not fixed.
     */
    init {
        uploadDirectorySingle = Single.fromCallable {
            val uploadDirectory = File(applicationExternalFilesDirectory.get(), "upload")

            if (!uploadDirectory.exists()) {
                uploadDirectory.mkdirs()
            }

            uploadDirectory
        }
        savedFiles = uploadDirectorySingle.map { it.listFiles()?.toList() ?: emptyList() }
        fileCountSingle = savedFiles.map { it.size }
                .map { fileCount -> fileCount + getCurrentTransfers().size }
                .doOnSuccess { Timber.d("getFileCountSingle, $it") }

        Timber.d("init")
        printSavedFiles()
        deleteFiles()
    }

    /**
     * Also ends the interaction-closing subscription, so a later closing event does nothing until
     * start subscribes again.
     */
    override fun cancel() {
        Timber.d("cancel, currentUpload: $currentUpload")
        currentUpload?.cancel(false)
        disposable?.dispose()
    }

    /**
     * Builds a fresh list on each call, queued transmitters first, then the current one if it is
     * set.
     */
    fun getCurrentTransfers(): List<VccFileTransmitter> {
        val currentTransfers = mutableListOf<VccFileTransmitter>().also {
            it.addAll(transferQueue)
        }
        currentTransfer?.also {
            currentTransfers.add(it)
        }
        return currentTransfers
    }

    override fun hasFiles(): Single<Boolean> {
        Timber.d("hasFiles: $fileCountSingle")
        return fileCountSingle.map { it > 0 }
    }

    /**
     * An empty list gives false; otherwise true only if at least one transfer reports running.
     */
    fun hasTransferringFiles(): Boolean {
        return if (getCurrentTransfers().isNotEmpty()) {
            getCurrentTransfers().any { it.isRunning() }
        } else false
    }

    override fun isRunning(): Boolean {
        val result = currentUpload?.isRunning() ?: false.also {
            Timber.d("isRunning, currentUpload: $currentUpload, result: $it")
        }
        return result
    }

    override fun pause() {
        Timber.d("pause, currentUpload: $currentUpload")
        currentUpload?.pause()
    }

    override fun resume() {
        Timber.d("resume, currentUpload: $currentUpload")
        currentUpload?.resume()
    }

    fun setUploadFinishedListener(uploadFinishedListener: CobrowsingFileUploadFinishedListener?) {
        Timber.d("setUploadFinishedListener, uploadFinishedListener: $uploadFinishedListener")
        this.uploadFinishedListener = uploadFinishedListener
    }

    override fun start(byteArray: ByteArray,
                       uploadFileType: UploadFileType,
                       fileTransmissionInfo: FileTransmissionInfo,
                       fileTransmissionSpeed: FileTransmissionSpeed,
                       fileTransmissionConfiguration: IFileTransmissionConfiguration,
                       interactionObject: IInteractionObject,
                       withSave: Boolean) {
        // Delivers closing events on the main thread, where cancelUploadingFiles calls cancel.
        disposable = interactionClosingEventStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::cancelUploadingFiles)

        val currentUpload = object : VccFileUploader(fileUploadService, interactionEventAggregator, playbackRateEventsProvider, byteArray, uploadFileType, fileTransmissionInfo, fileTransmissionSpeed, fileTransmissionConfiguration, mivoZaService) {
            // Runs when the uploader reports completion; it clears currentTransfer, notifies the
            // listener, then drops the closing subscription.
            override fun onFinished(data: FileTransmissionResult) {
                Timber.d("currentUpload.onFinished.call, data: $data")
                currentTransfer = null
                uploadFinishedListener?.onUploadFinished()
                disposable?.dispose()
            }
        }

        this.currentUpload = currentUpload
        currentTransfer = currentUpload

        // The save runs on the io thread and is not awaited, so setFilePath may be called after
        // transmission has already started.
        if (withSave) {
            (saveFile(currentUpload.fileInfo, this.currentUpload!!.bytes)
                    .subscribeOn(Schedulers.io())
                    .subscribeSingleWithDefaults {
                        this.currentUpload?.setFilePath(it)
                        savedFilesPathIdMap[it] = currentUpload.fileInfo.fileId
                    }).collect()
        }

        // Starts immediately, whether or not a save was requested.
        currentUpload.startTransmission()
        interactionEventAggregator.publish(SendFileStartedEvent(TransferredFileType.UPLOADS))
    }

    /**
     * Stops every queued and current transfer and drops the closing subscription, but does not
     * call cancel on currentUpload.
     */
    override fun stop() {
        Timber.d("Stopping upload transmission")
        isStopped = true
        transferQueue.forEach { it.stop() }
        currentTransfer?.stop()
        disposable?.dispose()
    }
}
