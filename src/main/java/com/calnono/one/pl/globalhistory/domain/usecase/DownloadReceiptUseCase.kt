/*
 * Wraps the repository's receipt PDF download as a flow use case. The params carry a receipt id
 * and an optional file name, and each collection emits the single Result2 that the repository
 * returns.
 */
package com.calnono.one.pl.globalhistory.domain.usecase

import app.core.result.Result2
import app.globalhistory.GlobalHistoryFilterChoice
import app.transactions.history.AccountHistoryRepository
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Alias for the repository's download result, parameterised by a File and a
 * GlobalHistoryFilterChoice.
 */
typealias DownloadPdfResult = Result2<File, GlobalHistoryFilterChoice>

class DownloadReceiptUseCase(
    private val repository: AccountHistoryRepository,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<DownloadReceiptUseCase.DownloadPdfParams, DownloadPdfResult>(dispatcherProvider) {

    // The flow is cold: the download runs only when collected, once per collection, and any
    // exception from the repository reaches the collector.
    override fun prepareFlow(input: DownloadPdfParams): Flow<DownloadPdfResult> = flow {
        emit(repository.downloadReceiptPdf(input.receiptId, input.pdfName))
    }

    // pdfName may be null; it is passed to the repository unchanged.
    data class DownloadPdfParams(val receiptId: String, val pdfName: String?)
}
