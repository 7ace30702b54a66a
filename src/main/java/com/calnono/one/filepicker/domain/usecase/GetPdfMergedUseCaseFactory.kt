/*
 * Supplies GetPdfMergedUseCase to Dagger from three Providers, keeping the argument order
 * pdfRepository, processImageRepository, dispatcherProvider in create, get and newInstance alike.
 */
package com.calnono.one.filepicker.domain.usecase

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.files.FileProcessor
import bridge.ImageFileStore
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class GetPdfMergedUseCaseFactory(
    private val pdfRepositoryProvider: Provider<FileProcessor>,
    private val processImageRepositoryProvider: Provider<ImageFileStore>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<GetPdfMergedUseCase> {

    /**
     * Each call reads all three providers anew and constructs a new GetPdfMergedUseCase through
     * newInstance.
     */
    override fun get() = newInstance(
        pdfRepositoryProvider.get(),
        processImageRepositoryProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            pdfRepositoryProvider: Provider<FileProcessor>,
            processImageRepositoryProvider: Provider<ImageFileStore>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = GetPdfMergedUseCaseFactory(
            pdfRepositoryProvider,
            processImageRepositoryProvider,
            dispatcherProviderProvider
        )

        // Calls the constructor directly, so callers that already hold the dependencies can build
        // the use case without going through providers.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            pdfRepository: FileProcessor,
            processImageRepository: ImageFileStore,
            dispatcherProvider: DispatcherProvider
        ) = GetPdfMergedUseCase(
            pdfRepository,
            processImageRepository,
            dispatcherProvider
        )
    }
}
