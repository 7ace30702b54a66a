/*
 * Dagger factory for DownloadEncodedPdfDocumentUseCase that holds providers for a FileStore and a
 * DispatcherProvider. The graph obtains the factory through create, and each get call resolves
 * both providers before building the use case through newInstance.
 */
package com.calnono.one.pdf.domain.usecase

import javax.inject.Provider as a_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.storage.files.FileStore

class DownloadEncodedPdfDocumentUseCaseFactory(
    private val pdfRepository: a_2<FileStore>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : Factory<DownloadEncodedPdfDocumentUseCase> {

    /**
     * A new DownloadEncodedPdfDocumentUseCase is constructed on every call, because newInstance
     * always invokes the constructor.
     */
    override fun get(): DownloadEncodedPdfDocumentUseCase {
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
        ): DownloadEncodedPdfDocumentUseCaseFactory {
            return DownloadEncodedPdfDocumentUseCaseFactory(pdfRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            pdfRepository: FileStore,
            dispatcherProvider: DispatcherProvider
        ): DownloadEncodedPdfDocumentUseCase {
            // The constructor can also be reached directly here when no providers are at hand.
            return DownloadEncodedPdfDocumentUseCase(pdfRepository, dispatcherProvider)
        }
    }
}
