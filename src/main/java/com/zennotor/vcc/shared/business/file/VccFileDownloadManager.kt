/*
 * Queues file downloads and runs them one at a time, saving each finished file in the app's
 * private download folder and keeping path-to-file-id maps that can be stored per user in
 * SharedPreferences. Requests come from chat messages, PelviTor files, upload-finished events or
 * ready DTO events. Each request becomes a SendFileStartedDtoEvent, is wrapped in a
 * MyVccFileDownloader and is appended to a FIFO queue. startDownloadingNextFile takes the head of
 * the queue only when no transfer is current, and each downloader's onFinished clears that slot,
 * saves the bytes, updates the maps, publishes events, notifies listeners and starts the next
 * download. The queue, the current transfer and the maps are plain unsynchronized fields; the
 * stream handlers and the start coroutine run on the main thread.
 */
package com.zennotor.vcc.shared.business.file

import android.content.Context
import android.util.Base64
import injection.config.AppScope
import app.config4.InteractionConfig
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.android.activities.fragments.chat.ChatMessageSource
import com.zennotor.vcc.android.components.chat.ChatComponent
import com.zennotor.vcc.android.components.chat.toChatFileInfoFromMessage
import com.zennotor.vcc.android.rest.FileTransmissionFinishedResult
import com.zennotor.vcc.android.rest.SendFileStartedDTO
import com.zennotor.vcc.android.rest.UploadFileType
import com.zennotor.vcc.business.configuration.IClientApplicationConfigurationProvider
import com.zennotor.vcc.shared.business.file.contracts.FileDownloadManager
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import com.zennotor.vcc.shared.communication.service.IClientOperationService
import com.zennotor.vcc.shared.communication.service.ICustomerFileDownloadService
import com.zennotor.vcc.shared.events.IInteractionEventAggregator
import com.zennotor.vcc.shared.events.PlaybackRateEventsProvider
import fileTransfer.events.FileDownloadAddedEvent
import file.events.FileTransmissionFinishedEvent
import file.events.SendFileStartedDtoEvent
import file.events.UploadFileFinishedEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Date

@AppScope
class VccFileDownloadManager(
        private val context: Context,
        private val interactionEventAggregator: IInteractionEventAggregator,
        private val clientConfigurationProvider: IClientApplicationConfigurationProvider,
        private val clientOperationService: IClientOperationService,
        private val chatComponent: ChatComponent,
        private val interactionConfig: InteractionConfig,
        addToDownloadQueueSendFileStartedDTOStream: Observable<SendFileStartedDtoEvent>,
        addToDownloadQueueUploadFileFinishedEventStream: Observable<UploadFileFinishedEvent>,
        private val playbackRateEventsProvider: PlaybackRateEventsProvider,
        private val filesManager: FilesManager,
        private val customerFileDownloadService: ICustomerFileDownloadService

) : FileDownloadManager {

    /**
     * Pending downloaders in FIFO order. The running one is removed by poll and kept in
     * currentTransfer, so it is never in this queue.
     */
    private val transferQueue = ArrayDeque<VccFileDownloader>()
    /**
     * Created once, lazily, from the configured chunk sizes. It must exist before a
     * MyVccFileDownloader is built, because the downloader's constructor receives the value
     * current at that moment.
     */
    private var fileTransmissionSpeed: FileTransmissionSpeed? = null
    private var isStopped = false

    /**
     * Maps a saved file's path to its fileId. onFinished and fetchFromCache fill it, and
     * persistToCache writes it out. getSavedFile and getFileIdByPath read it, so a file on disk
     * with no entry here is invisible to them.
     */
    private var savedFilesPathIdMap = HashMap<String, String>()
    /**
     * The live map and not a copy: onFinished writes into it, and setting it replaces the
     * reference, so later downloads write into the map passed in.
     */
    override var savedIdFilesPathMap = HashMap<String, String>()

    /**
     * Together with the next constant and the encoded user hash, this forms the SharedPreferences
     * file name in buildOfflineCacheFilename.
     */
    private val OFFLINE_CACHE_FILENAME_BASE = "offlineFilesMappingCache_"
    private val OFFLINE_CACHE_SHAREDPREFERENCES_NAME = "savedFilesPathIdMap_cached"

    /**
     * Both streams are subscribed and observed on the Android main thread, so their handlers share
     * that thread with the coroutine started in startDownloadingNextFile.
     */
    init {
        // Starts with an empty path map; only fetchFromCache restores earlier entries.
        savedFilesPathIdMap = HashMap()
        printSavedFiles()

        // Events on this stream only publish a FileDownloadAddedEvent through
        // startDownloadingOrWaitForPermission; nothing is queued or downloaded.
        addToDownloadQueueSendFileStartedDTOStream
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::addToDownloadQueueSendFileStarted)

        addToDownloadQueueUploadFileFinishedEventStream
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::addToDownloadQueueUploadFileFinishedEventStream)

    }

    /**
     * Builds a download event from a chat attachment. The message text supplies both the name and
     * the full name, and sizeInKb is not set on this path.
     */
    private fun constructSendFileStartedDTO(chatMessageAttachment: ChatMessage): SendFileStartedDtoEvent {
        Timber.d("constructSendFileStartedDTO chatMessageAttachment:%s", chatMessageAttachment)
        val sendFileStartedDTO = SendFileStartedDTO()
        sendFileStartedDTO.fileId = chatMessageAttachment.fileId
        sendFileStartedDTO.size = chatMessageAttachment.fileSize
        sendFileStartedDTO.extension = chatMessageAttachment.fileExtension
        sendFileStartedDTO.fullName = chatMessageAttachment.text
        sendFileStartedDTO.name = chatMessageAttachment.text
        // unixTimestamp is in seconds and Date takes milliseconds, e.g. 1_700 s becomes
        // Date(1_700_000).
        sendFileStartedDTO.sendDate = Date(chatMessageAttachment.unixTimestamp * 1000L)
        sendFileStartedDTO.wcagDescription = chatMessageAttachment.wcagDescription
        return SendFileStartedDtoEvent(sendFileStartedDTO, null, chatMessageAttachment.source)
    }


    override fun addToDownloadQueue(event: SendFileStartedDtoEvent) {
        Timber.d("Add file do download queue. DTO:%s", event)
        // This lazy setup has to run before the MyVccFileDownloader below is constructed, or the
        // downloader would receive a null speed object.
        if (fileTransmissionSpeed == null) {
            fileTransmissionSpeed = FileTransmissionSpeed(clientConfigurationProvider.fileTransmissionConfiguration.fileTransmissionChunkSizes)
        }
        addToDownloadQueue(MyVccFileDownloader(event), event)
    }

    /**
     * Returns the same map instance unchanged; encryptData behaves the same way.
     */
    override fun decryptData(data: HashMap<String, String>): HashMap<String, String> {
        return data
    }

    override fun encryptData(data: HashMap<String, String>): HashMap<String, String> {
        return data
    }


    /**
     * Always returns null. When fileId is present it only queues a download, and the file becomes
     * reachable through getSavedFile after onFinished saves it.
     */
    override fun getFileFromServer(chatMessageAttachment: ChatMessage): File? {
        Timber.d("Getting file from server:%s", chatMessageAttachment)
        var file: File? = null
        if (chatMessageAttachment.fileId == null) {
            Timber.w("Getting file from server error. FileId is null")
        } else {
            Timber.d("Getting file from server. Downloading")
            addToDownloadQueue(constructSendFileStartedDTO(chatMessageAttachment), chatMessageAttachment.isFileHistorical)
        }
        return file
    }


    /**
     * Converts the upload result and queues it as a non-historical download.
     */
    override fun addToDownloadQueue(event: UploadFileFinishedEvent) {
        addToDownloadQueue(constructSendFileStartedDTO(event))
    }


    /**
     * Non-historical events take the plain path. Historical ones get the same lazy speed setup,
     * and their downloader is marked with setFileIsHistorical before it is queued.
     */
    override fun addToDownloadQueue(event: SendFileStartedDtoEvent, isFileHistorical: Boolean) {
        Timber.d("Add file do download queue. DTO:%s,isFileHistorical:%s", event, isFileHistorical)

        if (!isFileHistorical) {
            addToDownloadQueue(event)
        } else {
            if (fileTransmissionSpeed == null) {
                fileTransmissionSpeed = FileTransmissionSpeed(clientConfigurationProvider.fileTransmissionConfiguration.fileTransmissionChunkSizes)
            }
            val vccFileDownloader = MyVccFileDownloader(event)
            vccFileDownloader.setFileIsHistorical()
            addToDownloadQueue(vccFileDownloader, event)
        }
    }

    /**
     * Resolves the fileId to the first chat message in chatComponent that carries it. The result
     * is null when there is no such message, and otherwise it is null as well, because
     * getFileFromServer(ChatMessage) only queues.
     */
    override fun getFileFromServer(fileId: String): File? {
        var result: File? = null

        val chatMessage = findChatMessagebyFileId(fileId)

        if (chatMessage != null) {
            Timber.d("getFileFromServer $fileId")
            result = getFileFromServer(chatMessage)
        } else {
            Timber.d("No chat message with fileId: $fileId")
        }

        return result
    }

    private fun constructSendFileStartedDTO(pelviTorFile: PelviTorFile): SendFileStartedDtoEvent {
        Timber.d("constructSendFileStartedDTO pelviTorFile:%s", pelviTorFile)
        val sendFileStartedDTO = SendFileStartedDTO()
        sendFileStartedDTO.fileId = pelviTorFile.fileId
        // Integer division truncates the size, e.g. 1_536 bytes gives sizeInKb 1.
        sendFileStartedDTO.sizeInKb = (pelviTorFile.size / 1024).toInt()
        sendFileStartedDTO.size = pelviTorFile.size
        sendFileStartedDTO.extension = pelviTorFile.extension
        sendFileStartedDTO.fullName = pelviTorFile.fileName
        sendFileStartedDTO.name = pelviTorFile.fileName
        // The PelviTorFile timestamp is passed as milliseconds without conversion.
        sendFileStartedDTO.sendDate = Date(pelviTorFile.timestamp)
        sendFileStartedDTO.wcagDescription = pelviTorFile.wcagDescription
        return SendFileStartedDtoEvent(sendFileStartedDTO, null, pelviTorFile.source)
    }


    /**
     * Queues the downloader unless it matches a queued entry that is sending back. A match means
     * the same transmissionId or byte-for-byte equal bytes. Entries that are not sending back, and
     * the current transfer, are not compared.
     */
    private fun addToDownloadQueue(fileDownloader: VccFileDownloader, event: SendFileStartedDtoEvent) {
        val historicalTransfers = transferQueue.filter { it -> it.fileInfo.isSendingBack }.toMutableList()
        // A file already queued for sending back is not queued again
        var isDuplicate = false
        if (historicalTransfers.isNotEmpty()) {
            for (filedonwloader in historicalTransfers) {
                if (filedonwloader.transmissionId == fileDownloader.transmissionId || Arrays.equals(filedonwloader.bytes, fileDownloader.bytes)) {
                    isDuplicate = true
                    break
                }
            }
        }
        if (!isDuplicate) {
            transferQueue.add(fileDownloader)
            publishFileDownloadAddedToQueueEvent(event)
        }
        // Runs even when the entry was skipped as a duplicate, so an idle manager still starts the
        // head of the queue.
        if (currentTransfer == null) {
            startDownloadingNextFile()
        }
    }

    /**
     * The source becomes ConsultantAttachment only for OwnConsultantFile uploads and
     * ClientAttachment for every other upload type. The send date is the time of this call, not
     * the upload time.
     */
    private fun constructSendFileStartedDTO(uploadFileFinishedEvent: UploadFileFinishedEvent): SendFileStartedDtoEvent {
        Timber.d("constructSendFileStartedDTO uploadFileFinishedEvent:%s", uploadFileFinishedEvent)
        val sendFileStartedDTO = SendFileStartedDTO()
        sendFileStartedDTO.fileId = uploadFileFinishedEvent.prepareDto.fileId
        sendFileStartedDTO.sizeInKb = uploadFileFinishedEvent.prepareDto.size.toInt() / 1024
        sendFileStartedDTO.size = uploadFileFinishedEvent.prepareDto.size

        sendFileStartedDTO.extension = uploadFileFinishedEvent.prepareDto.extension
        sendFileStartedDTO.fullName = uploadFileFinishedEvent.prepareDto.name
        sendFileStartedDTO.name = uploadFileFinishedEvent.prepareDto.name
        sendFileStartedDTO.sendDate = Date()
        sendFileStartedDTO.externalId = uploadFileFinishedEvent.finishedDto.externalId
        sendFileStartedDTO.wcagDescription = uploadFileFinishedEvent.finishedDto.wcagDescription
        return SendFileStartedDtoEvent(sendFileStartedDTO,
                null,
                if (uploadFileFinishedEvent.prepareDto.uploadFileType === UploadFileType.OwnConsultantFile) ChatMessageSource.ConsultantAttachment else ChatMessageSource.ClientAttachment)
    }

    /**
     * Handler for the SendFileStartedDtoEvent stream. It announces the file but leaves queuing to
     * explicit calls such as getFile or getFileFromServerAsync.
     */
    internal fun addToDownloadQueueSendFileStarted(event: SendFileStartedDtoEvent) {

        Timber.d("addToDownloadQueueSendFileStarted ENABLE_AUTO_DOWNLOAD_FILES:false, event: $event")

        startDownloadingOrWaitForPermission(event)

    }

    internal fun addToDownloadQueueUploadFileFinishedEventStream(event: UploadFileFinishedEvent) {
        Timber.d("addToDownloadQueueUploadFileFinishedEventStream ENABLE_AUTO_DOWNLOAD_FILES:false, event: $event")

        startDownloadingOrWaitForPermission(constructSendFileStartedDTO(event))

    }

    /**
     * Scans the queue and the current transfer (via getCurrentTransfers) for an entry whose fileId
     * equals the attachment's fileId.
     */
    private fun checkFileIdInQueue(chatMessageAttachment: ChatMessage): Boolean {
        Timber.d("checkFileIdInQueue id:%s, fileId:%s, fileIdServer:%s", chatMessageAttachment.id, chatMessageAttachment.fileId, chatMessageAttachment.fileIdServer)
        for (transmitter in getCurrentTransfers()) {
            Timber.d("checkFileIdInQueue currentTransfers transmissionId:%s, fileId:%s", transmitter.transmissionId, transmitter.fileInfo.fileId)
            if (transmitter.fileInfo.fileId == chatMessageAttachment.fileId) {
                Timber.d("checkFileIdInQueue found file in queue")
                return true
            }
        }
        return false
    }

    private fun deleteFile(file: File?): Boolean {
        return file?.delete() ?: false
    }

    /**
     * Linear search of the chat's message list; if several messages share a fileId, the first one
     * wins.
     */
    private fun findChatMessagebyFileId(fileId: String): ChatMessage? {
        return chatComponent.messageList.firstOrNull { m -> m.fileId == fileId }
    }

    /**
     * The single active download; null means idle. startDownloadingNextFile sets it and onFinished
     * clears it.
     */
    private var currentTransfer: VccFileDownloader? = null

    /**
     * Creates <filesDir>/download on first use, so callers can always list or write into it.
     */
    private fun getDownloadDirectory(): File {
        var directory = File(context.filesDir, "download")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }

    private fun publishFileDownloadAddedToQueueEvent(event: SendFileStartedDtoEvent) {
        // senderPublicId is taken from the event's callback metadata and is null when the event
        // has none.
        val fileDownloader = event.callbackMetaData
        interactionEventAggregator.publish(FileDownloadAddedEvent(event.toChatFileInfoFromMessage(fileDownloader?.senderPublicId)))
    }


    /**
     * Writes the bytes to name + suffix + extension in the download folder. The suffix is empty on
     * the first try, then _2, _3 and so on until a path that does not yet exist is found, so an
     * existing file is never overwritten. Returns the chosen path, or an empty string when the
     * name escapes the folder or an outer exception occurs.
     */
    private fun saveFile(fileInfo: FileTransmissionInfo, fileData: ByteArray): String {

        Timber.d("saveFile fileId ${fileInfo.fileId}")

        var filepath: String? = null
        try {
            var counter = 1
            do {
                var filename = ""
                if (counter > 1) {
                    filename = "_$counter"
                }
                val directory = getDownloadDirectory()
                var file: File? = File(directory, fileInfo.name + filename + fileInfo.extension)
                // Rejects names such as ../x or a/b, whose canonical parent is not the download
                // folder itself.
                if (!isInsideDirectory(directory, file!!)) {
                    Timber.w("saveFile file name resolves outside of download directory, fileId ${fileInfo.fileId}")
                    filepath = null
                    break
                }
                // The path is recorded before the existence check, so when the loop breaks it
                // holds the file just written.
                filepath = file.path
                counter++

                if (!file.exists()) {
                    try {

                        val fos = FileOutputStream(file)

                        fos.write(fileData)

                        fos.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    break
                }
            } while (true)

        } catch (e: Exception) {
            Timber.e(e, "saveFile error")
        }

        if (filepath == null) {
            Timber.d("saveFile result filepath:[]")
        }

        return filepath ?: ""
    }

    /**
     * True only for a file directly inside the directory; subfolders fail as well, because the
     * canonical parent must equal the canonical directory.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        return file.canonicalFile.parentFile == directory.canonicalFile
    }

    /**
     * Does nothing while a transfer is current. Otherwise it takes the queue head, and poll gives
     * null on an empty queue, which leaves the manager idle.
     */
    private fun startDownloadingNextFile() {
        if (currentTransfer != null) {
            return
        } else {
            currentTransfer = transferQueue.poll()
        }

        if (currentTransfer != null) {
            // The launch posts the start to the main dispatcher, so the caller finishes first.
            // currentTransfer is read again when the coroutine runs, and listeners are told only
            // after startTransmission has been called.
            GlobalScope.launch(Dispatchers.Main) {
                currentTransfer!!.startTransmission()
                notifyListeners { listener: OnFileDownloadStepListener ->
                    listener.onStartDownloadingNextFile(currentTransfer!!)
                    Timber.d("VccFileDownloadManager.onStartDownloadingNextFile")
                }
            }
        }
    }

    /**
     * Only publishes the added event. It never calls addToDownloadQueue, so no download starts
     * from here.
     */
    private fun startDownloadingOrWaitForPermission(event: SendFileStartedDtoEvent) {

        Timber.d("startDownloadingOrWaitForPermission ENABLE_AUTO_DOWNLOAD_FILES:false, event: $event")

        publishFileDownloadAddedToQueueEvent(event)

    }

    override fun addOnFileDownloadStepListener(listener: OnFileDownloadStepListener) {
        onFileDownloadStepListeners.add(listener)
    }

    /**
     * URL_SAFE Base64 uses '-' and '_' instead of '+' and '/', so the hash cannot add a path
     * separator; NO_WRAP keeps it on one line. For example, suffix "ab" is appended as "YWI=".
     */
    override fun buildOfflineCacheFilename(userHashSuffix: String): String {
        return OFFLINE_CACHE_FILENAME_BASE + OFFLINE_CACHE_SHAREDPREFERENCES_NAME + String(Base64.encode(userHashSuffix.toByteArray(Charsets.UTF_8), Base64.NO_WRAP or Base64.URL_SAFE), Charsets.UTF_8)
    }

    /**
     * fileDeleted is overwritten for each expired message, so the result is that of the last one
     * checked. It is false when nothing expired or no saved file maps to that fileId.
     */
    override fun cleanExpiredFiles(): Boolean {
        var fileDeleted = false
        val messages = chatComponent.messageList
        for (i in messages.indices) {
            if (messages[i].fileId != null && messages[i].isFileExpired) {
                fileDeleted = deleteFile(getSavedFile(messages[i].fileId!!))
            }
        }
        return fileDeleted
    }

    override fun clearListeners() {
        onFileDownloadStepListeners.clear()
    }

    /**
     * Deletes every file in the download folder; both path maps are left as they are.
     */
    override fun deleteSavedFiles() {
        val files = getSavedFiles()
        files?.forEach {
            it.delete()
        }
    }

    /**
     * Copies every stored entry into the path-to-fileId map, overwriting matching keys, and always
     * returns null.
     */
    override fun fetchFromCache(context: Context): List<HashMap<String, String>>? {

        val sharedPrefs = context.getSharedPreferences(
                buildOfflineCacheFilename(interactionConfig.userHash),
                Context.MODE_PRIVATE)

        for ((key, value) in sharedPrefs.getAll()) {
            savedFilesPathIdMap[key] = value.toString()
        }

        return null
    }

    /**
     * Returns a new list with the queued downloaders in queue order, followed by the current one
     * if any.
     */
    override fun getCurrentTransfers(): List<VccFileTransmitter> {
        var list = arrayListOf<VccFileTransmitter>()
        list.addAll(transferQueue)

        currentTransfer?.let {
            list.add(it)
        }

        return list
    }

    /**
     * Returns null while the file is queued or downloading and null for a missing fileId. It
     * returns the saved file if one is mapped to that fileId; otherwise it queues a download and
     * returns null.
     */
    override fun getFile(chatMessageAttachment: ChatMessage): File? {
        Timber.d("Getting file for attachement:%s", chatMessageAttachment)

        if (checkFileIdInQueue(chatMessageAttachment)) {
            Timber.w("checkFileIdInQueue Trying to get file which is not yet downloaded")
            return null
        }
        if (chatMessageAttachment.fileId == null) {
            Timber.w("Getting file for attachement error. File id is null!")
            return null
        }
        val file = getSavedFile(chatMessageAttachment.fileId!!)

        Timber.d("Getting file for attachement File:%s", file)

        if (file != null) {
            Timber.w("Getting file for attachement error. File is null!")
            return file
        }
        Timber.d("Getting file from server:%s", chatMessageAttachment)
        return getFileFromServer(chatMessageAttachment)
    }

    /**
     * Counts pending and running transfers plus the files already in the download folder. A file
     * being downloaded is not on disk yet, so it is not counted twice.
     */
    override fun getFileCount(): Int {
        var list = arrayListOf<File>()
        list.addAll(getSavedFiles())


        return getCurrentTransfers().size + list.size
    }

    override fun getFileFromServerAsync(pelvitorFile: PelviTorFile) {
        Timber.d("getFileFromServerAsync: add file to queue: %s", pelvitorFile)
        addToDownloadQueue(constructSendFileStartedDTO(pelvitorFile), pelvitorFile.isFileHistorical)
    }

    override fun getFileIdByPath(path: String): String? {
        return savedFilesPathIdMap[path]
    }

    /**
     * Looks through the folder listing and returns the first file whose path maps to this fileId
     * in savedFilesPathIdMap, or null.
     */
    override fun getSavedFile(fileId: String): File? {

        val output: File? = null
        val files = getDownloadDirectory().listFiles()
        for (file in files) {
            val path = file?.path
            val filepath = path?.let { savedFilesPathIdMap[it] }
            if (filepath != null && fileId.contentEquals(filepath)) {
                return file
            }

        }
        return output
    }

    override fun getSavedFiles(): List<File> {
        var files = getDownloadDirectory().listFiles()
        // A null listing from listFiles becomes an empty list.
        return files?.asList()?.toList() ?: listOf<File>()
    }



    override fun hasFiles(): Boolean {
        return getFileCount() > 0
    }

    /**
     * True only if some queued or current downloader reports isRunning.
     */
    override fun hasTransferingFiles(): Boolean {
        getCurrentTransfers()?.let { currentTransfers ->
            if (currentTransfers.isEmpty()) {
                return false
            }
            return currentTransfers.any { it -> it.isRunning }
        }
        return false
    }

    /**
     * Only puts keys, so keys already stored but no longer in the map stay in SharedPreferences.
     * apply writes asynchronously, and the method returns true before the write is done.
     */
    override fun persistToCache(context: Context): Boolean {
        val sharedPrefs = context.getSharedPreferences(
                buildOfflineCacheFilename(interactionConfig.userHash),
                Context.MODE_PRIVATE
        )
        val editor = sharedPrefs.edit()
        for (entry in savedFilesPathIdMap.entries) {
            editor.putString(entry.key, entry.value)
        }
        editor.apply()
        return true
    }

    override fun printSavedFiles() {
    }




    /**
     * Stops every queued downloader and the current one, but leaves them in the queue and in
     * currentTransfer.
     */
    override fun stop() {
        Timber.d("Stopping download transmission")
        isStopped = true
        transferQueue.forEach {
            it.stop()
        }
        currentTransfer?.stop()
    }

    private val onFileDownloadStepListeners = mutableListOf<OnFileDownloadStepListener>()

    /**
     * Calls the action on each listener in the order they were added.
     */
    private fun notifyListeners(action: (OnFileDownloadStepListener) -> Unit) =
            onFileDownloadStepListeners.forEach { action(it) }


    /**
     * Inner so that onFinished can update the manager's current transfer, maps and queue.
     * fileTransmissionSpeed is read when the object is constructed.
     */
    inner class MyVccFileDownloader(dtoEvent: SendFileStartedDtoEvent) : VccFileDownloader(interactionEventAggregator, playbackRateEventsProvider, dtoEvent, fileTransmissionSpeed, clientOperationService, clientConfigurationProvider.fileTransmissionConfiguration, customerFileDownloadService) {
        override fun onFinished(fileTransmissionResult: FileTransmissionResult) {
            // Must be cleared before startDownloadingNextFile below, whose guard would otherwise
            // return without starting the next download.
            currentTransfer = null
            val itemSavedPath: String?
            if (fileTransmissionResult.sendFinished === FileTransmissionFinishedResult.Error
                    || fileTransmissionResult.sendFinished === FileTransmissionFinishedResult.Cancelled) {
                // File download was cancelled or error occurred.
            } else {
                // Only successful results are written to disk and recorded in both maps and in
                // filesManager. Error or Cancelled results skip this step but still publish the
                // event and advance the queue.
                itemSavedPath = saveFile(fileInfo, bytes)
                fileInfo.path = itemSavedPath

                savedFilesPathIdMap[itemSavedPath] = fileInfo.fileId
                savedIdFilesPathMap[fileInfo.fileId] = itemSavedPath
                filesManager.updateFilePath(fileInfo.fileId, itemSavedPath)

            }
            interactionEventAggregator.publish(FileTransmissionFinishedEvent(fileTransmissionResult))
            notifyListeners {
                it.onDownloadFileFinished(fileInfo)
                Timber.d("VccFileDownloadManager.onDownloadFileFinished")
            }
            // Chains the queue: each finished download starts the next one, until poll returns
            // null.
            startDownloadingNextFile()
        }
    }

}
