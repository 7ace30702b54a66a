/*
 * Builds DecodeBase64PdfUseCase objects for Dagger from two javax.inject providers: get reads both
 * providers on every call, so each call gives a new use case.
 */
package com.calnono.one.pdf.domain.usecase

import dagger.internal.Factory
import app.storage.files.FileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import javax.inject.Provider

class DecodeBase64PdfUseCase_Factory(
    private val pdfRepositoryProvider: Provider<FileStore>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<DecodeBase64PdfUseCase> {
    /**
     * Pulls the current value from each provider and passes them to newInstance in constructor
     * order, store first.
     */
    override fun get(): DecodeBase64PdfUseCase = newInstance(
        pdfRepositoryProvider.get(), dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            pdfRepositoryProvider: Provider<FileStore>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): DecodeBase64PdfUseCase_Factory = DecodeBase64PdfUseCase_Factory(
            pdfRepositoryProvider, dispatcherProviderProvider
        )

        // Builds the use case straight from dependencies the caller already holds; get also goes
        // through this method.
        @JvmStatic
        fun newInstance(
            pdfRepository: FileStore,
            dispatcherProvider: DispatcherProvider
        ): DecodeBase64PdfUseCase = DecodeBase64PdfUseCase(pdfRepository, dispatcherProvider)
    }
}
