/*
 * Prepares images from URIs, then merges them with PDFs through FileProcessor, and emits Unit once
 * the merge returns.
 */
package com.calnono.one.filepicker.domain.usecase

import injection.config.AppScope
import app.files.FileProcessor
import bridge.ImageFileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import com.calnono.one.domain.usecase.flow.FlowUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import params.ImageParams

@AppScope
class GetPdfMergedUseCase(
    private val pdfRepository: FileProcessor,
    private val processImageRepository: ImageFileStore,
    dispatcherProvider: DispatcherProvider
) : FlowUseCase<GetPdfMergedUseCase.Input, Unit>(dispatcherProvider) {

    override fun prepareFlow(input: Input): Flow<Unit> = flow {
        // URIs for which getImageFile returns null are dropped, so three image URIs with one null
        // result give two images to the merge; imageParams, possibly null, is passed on unchanged.
        val processImages = input.imagesUriList.mapNotNull { uri ->
            processImageRepository.getImageFile(
                uri = uri,
                imageParams = input.imageParams
            )
        }

        pdfRepository.mergeToPdf(
            pdfsUriList = input.pdfsUriList,
            imagesList = processImages
        )

        // Reached only after mergeToPdf returns; if it throws, no value is emitted.
        emit(Unit)
    }

    data class Input(
        val pdfsUriList: List<String>,
        val imagesUriList: List<String>,
        val imageParams: ImageParams?
    )
}
