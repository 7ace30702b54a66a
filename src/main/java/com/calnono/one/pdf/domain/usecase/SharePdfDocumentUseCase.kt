/*
 * Takes a string and emits the boolean the file store's deleteFile returns for it; true or false
 * is passed on as is and is never mapped to an error type.
 */
package com.calnono.one.pdf.domain.usecase

import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SharePdfDocumentUseCase(
    private val repository: FileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Boolean> = flow {
        emit(repository.deleteFile(input))
    }
}
