/*
 * Forwards a url and an optional parameter map to the file store's downloadWithParameters and
 * emits the store's result unchanged as the flow's single value.
 */
package com.calnono.one.pdf.domain.usecase

import app.core.result.Result2
import app.pl.model.DomainError
import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadPdfDocumentUseCase(
    private val pdfRepository: FileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<DownloadPdfDocumentUseCase.Input, Result2<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, DomainError>> = flow {
        emit(pdfRepository.downloadWithParameters(input.url, input.parameters))
    }

    /**
     * parameters defaults to null, so callers may give only a url; a null is passed straight to
     * the store and is not replaced with an empty map.
     */
    data class Input(
        val url: String,
        val parameters: Map<String, String>? = null
    )
}
