/*
 * Passes the two strings of the input pair, first then second, to FileProcessor.resolveMagic and
 * emits the returned string once as the flow's only value.
 */
package com.calnono.one.filepicker.domain.usecase

import injection.config.AppScope
import app.files.FileProcessor
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@AppScope
class RemovePdfMagicUseCase(
    private val pdfRepository: FileProcessor,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<Pair<String, String>, String>(dispatcherProvider) {

    override fun prepareFlow(input: Pair<String, String>): Flow<String> = flow {
        val pdfFileSource = pdfRepository.resolveMagic(input.first, input.second)
        emit(pdfFileSource)
    }
}
