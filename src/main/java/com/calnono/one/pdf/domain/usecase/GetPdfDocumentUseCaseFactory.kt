/*
 * Dagger factory for GetPdfDocumentUseCase. It keeps providers for a FileStore and a
 * DispatcherProvider, set up once through create, and each get resolves them and builds the use
 * case via newInstance.
 */
package com.calnono.one.pdf.domain.usecase

import javax.inject.Provider as a_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.storage.files.FileStore

class GetPdfDocumentUseCaseFactory(
    private val pdfRepository: a_2<FileStore>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : Factory<GetPdfDocumentUseCase> {

    /**
     * No instance is kept between calls; each get produces a fresh GetPdfDocumentUseCase.
     */
    override fun get(): GetPdfDocumentUseCase {
        return Companion.newInstance(
            pdfRepository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            pdfRepository: a_2<FileStore>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): GetPdfDocumentUseCaseFactory {
            return GetPdfDocumentUseCaseFactory(pdfRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            pdfRepository: FileStore,
            dispatcherProvider: DispatcherProvider
        ): GetPdfDocumentUseCase {
            // This is the only place the constructor is called, so get and direct callers share
            // it.
            return GetPdfDocumentUseCase(pdfRepository, dispatcherProvider)
        }
    }
}
