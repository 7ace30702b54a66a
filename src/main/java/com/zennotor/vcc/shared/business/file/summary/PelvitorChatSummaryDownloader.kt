/*
 * Fetches the chat PDF summary for the current interaction's party from the summary service and
 * writes it into summaryDir. It returns the PDF's path together with the paths of files the
 * FilesManager has downloaded. Callback-style service calls are wrapped in RxJava Singles, so each
 * subscription sends a fresh request. Errors from the service or from the file write arrive as
 * onError.
 */
package com.zennotor.vcc.shared.business.file.summary

import com.zennotor.vcc.android.rest.CanGetPdfSummaryRequest
import com.zennotor.vcc.android.rest.GetPdfSummaryRequest
import com.zennotor.vcc.shared.business.file.FilesManager
import com.zennotor.vcc.shared.communication.service.IInteractionSummaryService
import com.zennotor.vcc.shared.interaction.IInteractionObject
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import timber.log.Timber

class PelvitorChatSummaryDownloader(
    private val interactionSummaryService: IInteractionSummaryService,
    private val interactionObject: IInteractionObject,
    private val filesManager: FilesManager,
    private val summaryDir: File
) : ChatSummaryDownloader {

    companion object {
        private const val PDF_FILE_NAME = "conversation.pdf"
    }

    /**
     * Single.create defers the request until subscription, and partyId is read at that moment, not
     * when the Single is built.
     */
    override fun canGetPdfSummary(): Single<Boolean> = Single.create { emitter ->
        val canGetPdfSummaryRequest = CanGetPdfSummaryRequest()
        canGetPdfSummaryRequest.partyId = interactionObject.partyId
        interactionSummaryService.canGetPdfSummary(
            canGetPdfSummaryRequest,
            {
                Timber.d("canGetPdfSummary, response: ${it.result}")
                emitter.onSuccess(it.result)
            },
            {
                Timber.e(it, "requestForAdditionalFiles, error: $it")
                emitter.onError(it)
            })
    }

    /**
     * The downloaded bytes pass through flatMap into savePDFFile, so the returned Single emits the
     * absolute path of the written file rather than the bytes.
     */
    private fun getChatHistoryFile(): Single<String> =
        Single.create<ByteArray> { emitter ->
            val pdfSummaryRequest = GetPdfSummaryRequest()
            pdfSummaryRequest.partyId = interactionObject.partyId
            interactionSummaryService.getPdfSummary(
                pdfSummaryRequest,
                {
                    Timber.d("requestForAdditionalFiles, response: ${it.pdfFile}")
                    emitter.onSuccess(it.pdfFile)
                },
                {
                    Timber.e(it, "requestForAdditionalFiles, error: $it")
                    emitter.onError(it)
                })
        }.flatMap { savePDFFile(it) }
            .doOnSuccess { Timber.d("Chat pdf file: $it") }

    /**
     * Always writes summaryDir/conversation.pdf, so each call replaces the previous summary.
     * summaryDir must already exist, or FileOutputStream throws FileNotFoundException.
     */
    private fun saveFile(bytes: ByteArray): File {
        val file = File(summaryDir, PDF_FILE_NAME)
        FileOutputStream(file).also {
            it.write(bytes)
            it.flush()
            it.close()
        }
        return file
    }

    /**
     * fromCallable turns an exception thrown by saveFile into onError of the returned Single.
     */
    private fun savePDFFile(bytes: ByteArray): Single<String> =
        Single.fromCallable { saveFile(bytes).absolutePath }

    /**
     * File.delete removes a directory only when it holds no files.
     */
    override fun clear() {
        summaryDir.delete()
    }

    /**
     * deleteOnExit is registered when this method is called, before any subscription.
     * downloadedFiles is read only after the PDF has been saved, so the list reflects the files
     * present at that point.
     */
    override fun getChatSummaryFiles(): Single<List<String>> {
        summaryDir.deleteOnExit()
        return getChatHistoryFile()
            .map { mutableListOf(it) }
            .map { list ->
                list.addAll(filesManager.downloadedFiles.map { it.path })
                list
            }
    }
}
