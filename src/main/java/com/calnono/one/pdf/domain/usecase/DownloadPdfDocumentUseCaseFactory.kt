/*
 * Dagger factory producing DownloadPdfDocumentUseCase from a FileStore and a DispatcherProvider.
 * create stores the two providers; get resolves them in that order and passes the results to
 * newInstance, which constructs the use case.
 */
package com.calnono.one.pdf.domain.usecase

import javax.inject.Provider as a_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.storage.files.FileStore

class DownloadPdfDocumentUseCaseFactory(
    private val pdfRepository: a_2<FileStore>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : Factory<DownloadPdfDocumentUseCase> {

    /**
     * Every call resolves the providers again and returns a newly built instance.
     */
    override fun get(): DownloadPdfDocumentUseCase {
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
        ): DownloadPdfDocumentUseCaseFactory {
            return DownloadPdfDocumentUseCaseFactory(pdfRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            pdfRepository: FileStore,
            dispatcherProvider: DispatcherProvider
        ): DownloadPdfDocumentUseCase {
            // The file store is the first constructor argument and the dispatcher provider the
            // second.
            return DownloadPdfDocumentUseCase(pdfRepository, dispatcherProvider)
        }
    }
}
