/*
 * Dagger factory for SharePdfDocumentUseCase built from a FileStore provider and a
 * DispatcherProvider provider. create wraps the providers, and get resolves both and passes them
 * to newInstance, which constructs the use case.
 */
package com.calnono.one.pdf.domain.usecase

import javax.inject.Provider as a_2
import com.calnono.one.domain.usecase.dispatchers.DispatcherProvider
import dagger.internal.Factory
import app.storage.files.FileStore

class SharePdfDocumentUseCaseFactory(
    private val repository: a_2<FileStore>,
    private val dispatcherProvider: a_2<DispatcherProvider>
) : Factory<SharePdfDocumentUseCase> {

    /**
     * Both providers are asked for a value on every call, so each call returns a separate
     * instance.
     */
    override fun get(): SharePdfDocumentUseCase {
        return Companion.newInstance(
            repository.get(),
            dispatcherProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            repository: a_2<FileStore>,
            dispatcherProvider: a_2<DispatcherProvider>
        ): SharePdfDocumentUseCaseFactory {
            return SharePdfDocumentUseCaseFactory(repository, dispatcherProvider)
        }

        @JvmStatic
        fun newInstance(
            repository: FileStore,
            dispatcherProvider: DispatcherProvider
        ): SharePdfDocumentUseCase {
            // Takes already resolved values, unlike create, which takes providers.
            return SharePdfDocumentUseCase(repository, dispatcherProvider)
        }
    }
}
