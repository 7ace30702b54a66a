/*
 * Dagger-style factory for DocumentsRepositoryImpl. create wraps a Provider of DocumentFetcher.
 * Each get call takes a fetcher from that provider and builds a new repository through
 * createRepository; nothing is cached in the factory.
 */
package app.documents

import annotations.MethodMarker
import javax.inject.Provider
import dagger.internal.Factory

class DocumentsRepositoryFactory(
    private val documentsNetDataSource: Provider<DocumentFetcher>,
) : Factory<DocumentsRepositoryImpl> {

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            documentsNetDataSource: Provider<DocumentFetcher>,
        ) = DocumentsRepositoryFactory(documentsNetDataSource)

        @MethodMarker
        fun createRepository(
            documentsNetDataSource: DocumentFetcher,
        ) = DocumentsRepositoryImpl(documentsNetDataSource)
    }

    override fun get(): DocumentsRepositoryImpl = createRepository(
        documentsNetDataSource = documentsNetDataSource.get(),
    )
}
