/*
 * Keeps an ordered in-memory registry of chat files, keyed by file id and built from live upload
 * and download events and from chat or server history, and tells attached listeners when it
 * changes. Each transfer callback turns its event into a state object (in queue, transfer with
 * progress, finished or canceled) and stores it through putFile. putFile replaces any entry with
 * the same id while keeping a local path already known for it, and then listeners are notified.
 * History is paged backwards through getAdditionalHistoryFiles until a short page or an expired
 * file sets noMoreHistoryFiles. Two listener lists are kept, one for transfer updates and one for
 * file request flags, and both are filled by attach and detach calls.
 */
package com.zennotor.vcc.shared.business.file

import app.callbacks.FileTransferListener as FileTransferEventsListener
import injection.config.AppScope
import app.empty.InteractionClosingEvent
import com.zennotor.util.extensions.RxExtensions
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.receiving.ChatReceivingListeners
import com.zennotor.vcc.android.components.chat.sending.FilesSendingComponent
import com.zennotor.vcc.android.rest.ChatHistoryItemRole
import com.zennotor.vcc.android.rest.FileHistoryItemDto
import com.zennotor.vcc.android.rest.GetHistoryFileListRequest
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService
import com.zennotor.vcc.shared.interaction.ITimeProvider
import fileTransfer.events.FileDownloadAddedEvent
import fileTransfer.events.FileDownloadFailedEvent
import fileTransfer.events.FileDownloadFinishedEvent
import fileTransfer.events.FileDownloadProgressEvent
import fileTransfer.events.FileDownloadStartedEvent
import fileTransfer.events.FileTransferEvent
import fileTransfer.events.FileUploadFailedEvent
import fileTransfer.events.FileUploadFinishedEvent
import fileTransfer.events.FileUploadProgressEvent
import fileTransfer.events.FileUploadStartedEvent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date
import timber.log.Timber

/**
 * The init block registers this object with both chat components, so events can arrive as soon as
 * construction ends.
 */
@AppScope
class PelviTorFilesManager(filesReceivingComponent: ChatReceivingListeners, private val filesSendingComponent: FilesSendingComponent, interactionClosingEventStream: Observable<InteractionClosingEvent>, private val customerFileDownloadService: ICustomerFileDownloadService, private val timeProvider: ITimeProvider) : FilesManager,
    FileTransferEventsListener {

    override fun onFileDownloadAddedToQueue(event: FileDownloadAddedEvent) {
        Timber.i("PelviTorFileManager onFileDownloadAddedToQueue $event")
        // This class only ever sets newFileInfoReceived to true; clearing it is left to callers,
        // since it is a public var.
        newFileInfoReceived = true
        putFile(createInQueueFile(event.fileTransferEvent, PelviTorFile.Type.DOWNLOAD))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    override fun onFileDownloadProgress(event: FileDownloadProgressEvent) {
        Timber.i("PelviTorFileManager onFileDownloadProgress $event")
        // Each progress event rebuilds the Transfer entry; if the event carries no path, putFile
        // keeps the path already stored for that id.
        putFile(createTransferFile(event.fileTransferEvent, PelviTorFile.Type.DOWNLOAD, event.progressPercent))
        // Progress sends a per-id notification instead of the full list refresh that the other
        // callbacks send.
        fileTransferCallbacks.forEach { it.notifyFileProgress(event.fileTransferEvent.id) }
    }

    override fun onFileDownloadStarted(event: FileDownloadStartedEvent) {
        Timber.i("PelviTorFileManager onFileDownloadStarted $event")
        newFileReceiving = true
        // The Transfer entry at 0f replaces the InQueue entry that has the same id.
        putFile(createTransferFile(event.fileTransferEvent, PelviTorFile.Type.DOWNLOAD, 0f))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    override fun onFileDownloadFinished(event: FileDownloadFinishedEvent) {
        Timber.i("PelviTorFileManager onFileDownloadFinished $event")
        newFileReceived = true
        // createFinishedFile passes an empty path, so putFile carries over any path from the
        // earlier Transfer entry; updateFilePath can set the real path later.
        putFile(createFinishedFile(event.fileTransferEvent, PelviTorFile.Type.DOWNLOAD))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    override fun onFileDownloadFailed(event: FileDownloadFailedEvent) {
        Timber.i("PelviTorFileManager onFileDownloadFailed $event")
        // Canceled entries stay in the map, so they still appear in files and in uploadedFiles.
        putFile(createCanceledFile(event.fileTransferEvent, PelviTorFile.Type.DOWNLOAD))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    override fun onFileUploadStarted(event: FileUploadStartedEvent) {
        Timber.i("PelviTorFileManager onFileUploadStarted $event")
        uploadFileStarted = true
        putFile(createTransferFile(event.fileTransferEvent, PelviTorFile.Type.UPLOAD, 0f))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    override fun onFileUploadProgress(event: FileUploadProgressEvent) {
        Timber.i("PelviTorFileManager onFileUploadProgress $event")
        putFile(createTransferFile(event.fileTransferEvent, PelviTorFile.Type.UPLOAD, event.progressPercent))
        fileTransferCallbacks.forEach { it.notifyFileProgress(event.fileTransferEvent.id) }
    }

    override fun onFileUploadFinished(event: FileUploadFinishedEvent) {
        Timber.i("PelviTorFileManager onFileUploadFinished $event")
        putFile(createFinishedFile(event.fileTransferEvent, PelviTorFile.Type.UPLOAD))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    override fun onFileUploadFailed(event: FileUploadFailedEvent) {
        Timber.i("PelviTorFileManager onFileUploadFailed $event")
        putFile(createCanceledFile(event.fileTransferEvent, PelviTorFile.Type.UPLOAD))
        fileTransferCallbacks.forEach(FilesManager.FileTransferListener::notifyFilesUpdated)
    }

    /**
     * Emits true at once, with no request, when paging has already ended; otherwise it fetches
     * numberOfFiles older files and emits whether the end has now been reached.
     */
    override fun getAdditionalHistoryFiles(numberOfFiles: Int): Single<Boolean> {
        val halted = noMoreHistoryFiles
        return if (halted) {
            Single.just(halted)
        } else {
            Single.create { emitter ->
                val request = GetHistoryFileListRequest()
                request.amount = numberOfFiles
                Timber.d("getAdditionalHistoryFiles: $numberOfFiles")
                // Pages back from the timestamp of the most recently inserted map entry; with an
                // empty map it starts at timeInMillis + yearInMillis.
                request.from = if (filesById.isNotEmpty()) {
                    Date(filesById.values.last().timestamp)
                } else Date(
                    timeProvider.timeInMillis + timeProvider.yearInMillis
                ) // one year in the future

                // The Single completes only inside the service callbacks that getHistoryFiles
                // passes on.
                getHistoryFiles(request, emitter)
            }
        }
    }

    /**
     * Unknown ids are ignored and nobody is notified; a known entry becomes Finished with the
     * given path, whatever state it was in before.
     */
    override fun updateFilePath(id: String, path: String) {
        Timber.d("updateFilePath id=$id , path=$path")

        val existingFile = filesById[id]

        if (existingFile != null) {
            val updatedFile = PelviTorFile.Finished(
                existingFile.fileId,
                existingFile.fileName,
                existingFile.extension.replace(".", ""),
                existingFile.size,
                existingFile.type,
                path,
                existingFile.source,
                existingFile.timestamp,
                existingFile.isFileHistorical,
                existingFile.wcagDescription
            )

            // Assigning to an existing key keeps that entry's position in the LinkedHashMap order.
            filesById[id] = updatedFile
            fileTransferCallbacks.forEach { it.notifyFilesUpdated() }
        }
    }


    /**
     * Insertion-ordered, so files lists entries in the order their ids were first added; a later
     * put on the same id keeps the old position.
     */
    private val filesById: LinkedHashMap<String, PelviTorFile> = LinkedHashMap()

    override var newUploadFileRequestReceived: Boolean = false
        set(value) {
            field = value
            notifyFileRequestNotificationChanged(value)
        }

    /**
     * Once true, nothing here resets it, not even clear(), so every later
     * getAdditionalHistoryFiles call returns true without a request.
     */
    private var noMoreHistoryFiles = false

    override var uploadFileRequest: Boolean = false
        set(value) {
            field = value
            notifyFileRequestChanged(value)
        }

    /**
     * These flags notify no one; the transfer callbacks set them to true.
     */
    override var newFileInfoReceived: Boolean = false
    override var newFileReceiving: Boolean = false
    override var newFileReceived: Boolean = false
    override var uploadFileStarted: Boolean = false


    /**
     * Builds a new ArrayList snapshot in map order on each call, so changing the result does not
     * change the map.
     */
    override val files: List<PelviTorFile>
        get() = filesById.mapTo(ArrayList(filesById.size)) { it.value }

    /**
     * Keeps only PelviTorFile.Finished instances of DOWNLOAD type, so entries that are queued, in
     * transfer or canceled are left out.
     */
    override val downloadedFiles: List<PelviTorFile>
        get() {
            return files
                .filterIsInstance<PelviTorFile.Finished>()
                .filter { it.type == PelviTorFile.Type.DOWNLOAD }
        }

    /**
     * Unlike downloadedFiles, this keeps uploads in every state.
     */
    override val uploadedFiles: List<PelviTorFile>
        get() {
            return files.filter { it.type == PelviTorFile.Type.UPLOAD }
        }

    /**
     * Counts downloads in any state, so this can be true while downloadedFiles is empty.
     */
    override fun hasDownloadedFiles(): Boolean {
        return files.any { it.type == PelviTorFile.Type.DOWNLOAD }
    }

    override fun hasUploadedFiles(): Boolean {
        return files.any { it.type == PelviTorFile.Type.UPLOAD }
    }

    /**
     * Only the map is emptied; the flags, noMoreHistoryFiles and both listener lists stay, and no
     * listener is notified.
     */
    override fun clear() {
        filesById.clear()
    }

    /**
     * Unknown ids are ignored, and no listener is told about the change.
     */
    override fun setFileSigned(fileId: String, signed: Boolean) {
        val file = filesById[fileId]
        file?.signed = signed
    }

    override fun cancelFileUpload(fileId: String) {
        filesSendingComponent.cancelFileUpload(fileId)
    }

    /**
     * Path rule example: a Transfer entry stored with path "/a", followed by a Finished entry with
     * "", leaves the Finished entry holding "/a"; with no earlier entry the path stays "".
     */
    private fun putFile(file: PelviTorFile) {
        Timber.tag(LOG_TAG).d("Adding file $file")

        val path = if (file.path.isNotEmpty()) {
            file.path
        } else {
            filesById[file.fileId]?.path ?: ""
        }

        // Changes the passed object itself before it is stored.
        file.path = path

        if (filesById.containsKey(file.fileId)) {
            Timber.d("Replacing old file ${filesById[file.fileId]}")
        }

        filesById[file.fileId] = file
    }


    /**
     * Duplicates are allowed, so a callback added twice is notified twice, and one remove drops
     * only one copy.
     */
    private val fileRequestChangedCallbacks = mutableListOf<FilesManager.FileRequestChangedListener>()
    override fun attachFileRequestReceivedListener(callback: FilesManager.FileRequestChangedListener): Boolean {
        return fileRequestChangedCallbacks.add(callback)
    }

    override fun detachFileRequestReceivedListener(callback: FilesManager.FileRequestChangedListener): Boolean {
        return fileRequestChangedCallbacks.remove(callback)
    }

    private fun notifyFileRequestChanged(isActive: Boolean) {
        fileRequestChangedCallbacks.forEach { it.onFileRequestChanged(isActive) }
    }

    private fun notifyFileRequestNotificationChanged(isActive: Boolean) {
        fileRequestChangedCallbacks.forEach { it.onFileRequestNotificationChanged(isActive) }
    }

    private var fileTransferCallbacks = mutableListOf<FilesManager.FileTransferListener>()

    /**
     * The init block comes after every field it reaches, since Kotlin runs property initializers
     * and init blocks in text order; placed above those fields, it could let early callbacks see
     * them before they are set.
     */
    init {
        @Suppress("LeakingThis")
        filesReceivingComponent.attachChatFilesListener(this)
        filesSendingComponent.addListener(this)
        // Closing events are observed on the main thread; the check keeps a false value from being
        // assigned again, which would fire one more notification.
        RxExtensions.subscribeObservableWithDefaults(interactionClosingEventStream.observeOn(AndroidSchedulers.mainThread())
        ) {
            if (uploadFileRequest) {
                uploadFileRequest = false
            }
        }
    }

    override fun attachFilesTransferListener(callback: FilesManager.FileTransferListener): Boolean {
        return fileTransferCallbacks.add(callback)
    }

    override fun detachFilesTransferListener(callback: FilesManager.FileTransferListener): Boolean {
        return fileTransferCallbacks.remove(callback)
    }

    override fun parseHistoryMessages(filesFromCallHistory: List<ChatMessage>) {
        // Walks the list from its end and stops at the first expired message, so history is marked
        // finished and the messages after it in that order are skipped.
        for (message in filesFromCallHistory.reversed()) {
            if (message.isFileExpired) {
                noMoreHistoryFiles = true
                break
            }

            // ConsultantAttachment maps to DOWNLOAD and any other source to UPLOAD; the empty path
            // lets putFile keep a path already known.
            val history = PelviTorFile.Historical(
                message.fileId, message.fileName.orEmpty(),
                message.fileExtension.replace(".", ""),
                message.fileSize,
                if (message.source == ChatMessageSource.ConsultantAttachment) PelviTorFile.Type.DOWNLOAD else PelviTorFile.Type.UPLOAD,
                "", message.source, message.time.time, message.wcagDescription
            )

            putFile(history)
        }
    }

    private fun parseHistoryFiles(historyFiles: Array<FileHistoryItemDto>) {
        // Same walk for server DTOs: an expired file ends paging and stops the loop.
        for (file in historyFiles.reversed()) {

            if (file.isExpired) {
                noMoreHistoryFiles = true
                break
            }

            val (fileExtension, fileName) = extractFileExtension(file)

            // The Customer role maps to UPLOAD with ClientAttachment, and any other role maps to
            // DOWNLOAD with ConsultantAttachment.
            val dtoFile = PelviTorFile.Historical(
                file.fileId, fileName, fileExtension, file.fileSizeBytes.toInt(),
                if (file.fileSenderRole == ChatHistoryItemRole.Customer) PelviTorFile.Type.UPLOAD else PelviTorFile.Type.DOWNLOAD, "",
                if (file.fileSenderRole == ChatHistoryItemRole.Customer) ChatMessageSource.ClientAttachment else ChatMessageSource.ConsultantAttachment,
                file.sendTime.time, file.wcagDescription
            )

            putFile(dtoFile)
        }
    }

    // Returns the extension (without the dot) and the file name without the extension
    private fun extractFileExtension(file: FileHistoryItemDto): Pair<String, String> {
        // Scans back from the last character to the last dot: "report.v2.pdf" gives ("pdf",
        // "report.v2"), ".env" gives ("env", ""), "name." gives ("", "name"), and "README" gives
        // ("", "README").
        var beginIndexOfExtension = file.fileName.length - 1

        while (beginIndexOfExtension >= 0 && file.fileName[beginIndexOfExtension] != '.') --beginIndexOfExtension

        if (beginIndexOfExtension < 0) {
            beginIndexOfExtension = -1
        }

        return if (beginIndexOfExtension != -1) {
            Pair(
                file.fileName.substring(beginIndexOfExtension + 1),
                file.fileName.substring(0, beginIndexOfExtension)
            )
        } else {
            Pair("", file.fileName)
        }
    }

    /**
     * Only Transfer entries take the event's path (null becomes ""); the other factories pass ""
     * and rely on putFile to carry a known path forward.
     */
    private fun createTransferFile(event: FileTransferEvent, type: PelviTorFile.Type, progress: Float): PelviTorFile.Transfer {
        return PelviTorFile.Transfer(
            event.id, event.name, event.extension.replace(".", ""), event.size,
            type, event.path ?: "",
            event.timestamp, event.source, progress, event.isFileHistorical, event.wcagDescription
        )
    }

    private fun createFinishedFile(event: FileTransferEvent, type: PelviTorFile.Type): PelviTorFile.Finished {
        return PelviTorFile.Finished(
            event.id, event.name, event.extension.replace(".", ""), event.size,
            type, "", event.source, event.timestamp, event.isFileHistorical, event.wcagDescription
        )
    }

    private fun createInQueueFile(event: FileTransferEvent, type: PelviTorFile.Type): PelviTorFile.InQueue {
        return PelviTorFile.InQueue(
            event.id, event.name, event.extension.replace(".", ""), event.size,
            type, "", event.source, event.timestamp, event.isFileHistorical, event.wcagDescription
        )
    }

    private fun createCanceledFile(event: FileTransferEvent, type: PelviTorFile.Type): PelviTorFile {

        return PelviTorFile.Canceled(
            event.id, event.name, event.extension.replace(".", ""), event.size,
            type, "", event.source, event.timestamp, event.isFileHistorical, event.wcagDescription
        )
    }

    private fun getHistoryFiles(request: GetHistoryFileListRequest, emitter: SingleEmitter<Boolean>) {
        customerFileDownloadService.getHistoryFilesList(request, {
            // A page shorter than requested ends paging, for example 12 files back for an amount
            // of 20; parseHistoryFiles can also set the flag, so the emitted value reflects both
            // checks.
            if (it.historyFiles.size < request.amount) {
                noMoreHistoryFiles = true
            }

            parseHistoryFiles(it.historyFiles)
            // Results are dropped if the subscriber has already disposed the Single.
            if (!emitter.isDisposed) {
                emitter.onSuccess(noMoreHistoryFiles)
            }
        }, { ex ->
            Timber.w(ex, "Can't download initial history files list")
            if (!emitter.isDisposed) {
                emitter.onError(ex)
            }
        })
    }
}
