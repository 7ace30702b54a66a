/*
 * Wraps one FileProcessor.isImageUri check on a string input as a flow that emits its Boolean
 * result once, and hands the dispatcher provider to FlowUseCase.
 */
package com.calnono.one.filepicker.domain.usecase

import app.files.FileProcessor
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class GetPdfHasMagicUseCase(
    private val pdfRepository: FileProcessor,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<String, Boolean>(dispatcherProvider) {

    override fun prepareFlow(input: String): Flow<Boolean> = flow {
        emit(pdfRepository.isImageUri(input))
    }
}
