/*
 * Dagger factory that builds a DownloadBase64FileUseCase from a FileStore provider and a
 * DispatcherProvider provider. create wraps the two providers once; get then resolves them and
 * hands the values to newInstance, which calls the constructor.
 */
package com.calnono.one.pdf.domain.usecase

import javax.inject.Provider as a_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.storage.files.FileStore

class DownloadBase64FileUseCaseFactory(
    private val pdfRepository: a_2<FileStore>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : Factory<DownloadBase64FileUseCase> {

    /**
     * Resolves both providers on each call, so every call builds a new use case rather than
     * returning a cached one.
     */
    override fun get(): DownloadBase64FileUseCase {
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
        ): DownloadBase64FileUseCaseFactory {
            return DownloadBase64FileUseCaseFactory(pdfRepository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            pdfRepository: FileStore,
            dispatcherProvider: DispatcherProvider
        ): DownloadBase64FileUseCase {
            // Arguments are passed positionally, so the store must come first and the dispatcher
            // provider second.
            return DownloadBase64FileUseCase(pdfRepository, dispatcherProvider)
        }
    }
}
