/*
 * Saves a base64 payload through the file store and then deletes the named file only if the save
 * succeeded, emitting one result for both steps. If the save fails, its error is passed on
 * unchanged and no delete is attempted.
 */
package com.calnono.one.pdf.domain.usecase

import app.core.result.Result2
import app.core.result.failure
import app.core.result.successUnit
import app.pl.model.DomainError
import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadBase64FileUseCase(
    private val pdfRepository: FileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<DownloadBase64FileUseCase.Input, Result2<Unit, DomainError>>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Result2<Unit, DomainError>> = flow {
        emit(
            when (val saveBase64Result = pdfRepository.saveBase64(input.base64)) {
                is Result2.Success -> {
                    // deleteFile reports its outcome as a boolean, so a false here turns a
                    // successful save into a failure result.
                    if (pdfRepository.deleteFile(input.fileName)) {
                        successUnit()
                    } else {
                        failure(DomainError("", ""))
                    }
                }
                is Result2.Failure -> Result2.Failure(saveBase64Result.error)
            }
        )
    }

    data class Input(val base64: String, val fileName: String)
}
