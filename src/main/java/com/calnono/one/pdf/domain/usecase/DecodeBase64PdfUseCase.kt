/*
 * Emits, as the flow's single value, the result the file store's saveBase64 gives for the input
 * string, passed on unchanged with no checking or mapping here.
 */
package com.calnono.one.pdf.domain.usecase

import app.core.result.Result2
import app.pl.model.DomainError
import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DecodeBase64PdfUseCase(
    private val pdfRepository: FileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Result2<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(base64: String): Flow<Result2<Unit, DomainError>> = flow {
        emit(pdfRepository.saveBase64(base64))
    }
}
