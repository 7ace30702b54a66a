/*
 * Dagger factory for PdfRepositoryImpl. Each get pulls a PdfLocalDataSource and a
 * DispatcherProvider from their providers and builds a new instance, so the factory caches nothing
 * by itself. create only wraps the two providers.
 */
package com.calnono.one.filepicker.data

import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import javax.inject.Provider

class PdfRepositoryImplFactory(
    private val pdfLocalDataSourceProvider: Provider<PdfLocalDataSource>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<PdfRepositoryImpl> {

    override fun get(): PdfRepositoryImpl = newInstance(
        pdfLocalDataSource = pdfLocalDataSourceProvider.get(),
        dispatcherProvider = dispatcherProviderProvider.get()
    )

    companion object {
        @JvmStatic
        fun create(
            pdfLocalDataSourceProvider: Provider<PdfLocalDataSource>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ): PdfRepositoryImplFactory = PdfRepositoryImplFactory(
            pdfLocalDataSourceProvider = pdfLocalDataSourceProvider,
            dispatcherProviderProvider = dispatcherProviderProvider
        )

        // Calls the constructor directly with ready dependencies. get uses it, and callers that
        // already hold the dependencies can use it without providers.
        @JvmStatic
        fun newInstance(pdfLocalDataSource: PdfLocalDataSource, dispatcherProvider: DispatcherProvider) =
            PdfRepositoryImpl(
                pdfLocalDataSource = pdfLocalDataSource,
                dispatcherProvider = dispatcherProvider
            )
    }
}
