/*
 * Emits, as its only value, the result of asking the file store to download the given string; the
 * result is passed on as returned, with no checking or mapping.
 */
package com.calnono.one.pdf.domain.usecase

import app.core.result.Result2
import app.pl.model.DomainError
import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadEncodedPdfDocumentUseCase(
    private val pdfRepository: FileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Result2<Unit, DomainError>> = flow {
        emit(pdfRepository.download(input))
    }
}
