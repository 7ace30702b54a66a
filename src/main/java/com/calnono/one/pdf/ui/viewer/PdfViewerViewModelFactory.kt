/*
 * Builds PdfViewerViewModel instances through the Dagger Factory contract from three javax.inject
 * providers. The class holds only the providers and resolves them when get() runs, while the
 * companion offers a way to build the factory and a way to build the view model from ready
 * instances.
 */
package com.calnono.one.pdf.ui.viewer

import javax.inject.Provider as a_2
import dagger.internal.Factory as e_2
import com.calnono.one.domain.error.GlobalErrorMapper
import com.calnono.one.pdf.domain.usecase.GetPdfDocumentUseCase
import com.calnono.one.pdf.domain.usecase.SharePdfDocumentUseCase

class PdfViewerViewModelFactory(
    private val getPdfDocumentUseCase: a_2<GetPdfDocumentUseCase>,
    private val sharePdfDocumentUseCase: a_2<SharePdfDocumentUseCase>,
    private val globalErrorMapper: a_2<GlobalErrorMapper>
) : e_2<PdfViewerViewModel> {
    /**
     * Each call takes a value from every provider and constructs a new PdfViewerViewModel, so
     * repeated calls never return the same view model.
     */
    override fun get(): PdfViewerViewModel =
        createViewModel(
            getPdfDocumentUseCase.get(),
            sharePdfDocumentUseCase.get(),
            globalErrorMapper.get()
        )

    companion object {
        // Only wraps the providers; no dependency is resolved until get() is called.
        @JvmStatic
        fun create(
            getPdfDocumentUseCase: a_2<GetPdfDocumentUseCase>,
            sharePdfDocumentUseCase: a_2<SharePdfDocumentUseCase>,
            globalErrorMapper: a_2<GlobalErrorMapper>
        ): PdfViewerViewModelFactory =
            PdfViewerViewModelFactory(
                getPdfDocumentUseCase,
                sharePdfDocumentUseCase,
                globalErrorMapper
            )

        // Builds the view model directly from instances that are already resolved, so no providers
        // are needed.
        @JvmStatic
        fun createViewModel(
            getPdfDocumentUseCase: GetPdfDocumentUseCase,
            sharePdfDocumentUseCase: SharePdfDocumentUseCase,
            globalErrorMapper: GlobalErrorMapper
        ): PdfViewerViewModel =
            PdfViewerViewModel(
                getPdfDocumentUseCase,
                sharePdfDocumentUseCase,
                globalErrorMapper
            )
    }
}
