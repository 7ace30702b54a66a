/*
 * Ignores its Unit input and emits the file store's cache directory as a plain File, with no
 * Result2 wrapper around it.
 */
package com.calnono.one.pdf.domain.usecase

import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPdfDocumentUseCase(
    private val pdfRepository: FileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Unit, File>(dispatcherProvider) {

    override fun prepareFlow(input: Unit): Flow<File> = flow {
        emit(pdfRepository.getCacheDirectory())
    }
}
