/*
 * Builds RemovePdfMagicUseCase for Dagger from FileProcessor and DispatcherProvider providers.
 * create only stores the providers. get reads each one at call time and forwards the values to
 * newInstance, which runs the constructor, so each get returns a separate use case instance.
 */
package com.calnono.one.filepicker.domain.usecase

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory
import app.files.FileProcessor
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider

class RemovePdfMagicUseCaseFactory(
    private val pdfRepositoryProvider: Provider<FileProcessor>,
    private val dispatcherProviderProvider: Provider<DispatcherProvider>
) : Factory<RemovePdfMagicUseCase> {

    override fun get() = newInstance(
        pdfRepositoryProvider.get(),
        dispatcherProviderProvider.get()
    )

    companion object {

        @JvmStatic
        @MethodMarker
        fun create(
            pdfRepositoryProvider: Provider<FileProcessor>,
            dispatcherProviderProvider: Provider<DispatcherProvider>
        ) = RemovePdfMagicUseCaseFactory(pdfRepositoryProvider, dispatcherProviderProvider)

        @JvmStatic
        @MethodMarker
        fun newInstance(
            pdfRepository: FileProcessor,
            dispatcherProvider: DispatcherProvider
        ) = RemovePdfMagicUseCase(
            pdfRepository,
            dispatcherProvider
        )
    }
}
