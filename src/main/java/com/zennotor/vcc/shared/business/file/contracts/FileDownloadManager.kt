/*
 * Declares the operations of a component that queues file transfers from send-started and
 * upload-finished events. It keeps a map from file id to saved local path, which it caches through
 * ContextOfflineCacher. It returns files from local storage or from the server and reports
 * transfer steps to registered listeners.
 */
package com.zennotor.vcc.shared.business.file.contracts

import com.zennotor.vcc.android.activities.fragments.chat.ChatMessage
import com.zennotor.vcc.shared.business.ContextOfflineCacher
import com.zennotor.vcc.shared.business.file.OnFileDownloadStepListener
import com.zennotor.vcc.shared.business.file.VccFileTransmitter
import com.zennotor.vcc.shared.business.file.model.PelviTorFile
import file.events.SendFileStartedDtoEvent
import file.events.UploadFileFinishedEvent
import java.io.File

interface FileDownloadManager : ContextOfflineCacher<HashMap<String, String>> {

    /**
     * Declared as a var on the interface, so implementations must let callers replace the whole
     * map, not only edit its entries.
     */
    var savedIdFilesPathMap: HashMap<String, String>

    fun cleanExpiredFiles(): Boolean

    fun addToDownloadQueue(event: SendFileStartedDtoEvent)

    fun addToDownloadQueue(event: SendFileStartedDtoEvent, isFileHistorical: Boolean)

    fun addToDownloadQueue(event: UploadFileFinishedEvent)

    fun getFileCount(): Int

    fun hasFiles(): Boolean

    fun getSavedFile(fileId: String): File?

    fun getFileFromServer(chatMessageAttachment: ChatMessage): File?

    fun getFileFromServer(fileId: String): File?

    fun getFileIdByPath(path: String): String?

    fun printSavedFiles()

    fun getFile(chatMessageAttachment: ChatMessage): File?

    fun getSavedFiles(): List<File>

    fun getCurrentTransfers(): List<VccFileTransmitter>

    fun hasTransferingFiles(): Boolean

    fun addOnFileDownloadStepListener(listener: OnFileDownloadStepListener)

    fun stop()

    fun deleteSavedFiles()

    fun clearListeners()

    /**
     * Returns nothing, unlike the getFileFromServer overloads that return File?, so any outcome
     * has to reach the caller by a route other than the return value.
     */
    fun getFileFromServerAsync(pelvitorFile: PelviTorFile)
}
