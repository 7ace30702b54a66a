/*
 * Dagger factory for PdfDataRepository that holds providers for its two dependencies and builds
 * the repository from them.
 */
package app.document.pdf

import app.documents.DocumentRequests

class PdfDataRepository_Factory(
    private val pdfLocalDataSource: javax.inject.Provider<PdfLocalDataSource>,
    private val documentsRepository: javax.inject.Provider<DocumentRequests>
) : dagger.internal.Factory<PdfDataRepository> {
    /**
     * Each get call resolves both providers and returns a new PdfDataRepository.
     */
    override fun get(): PdfDataRepository = provideRepository(
        pdfLocalDataSource.get(),
        documentsRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(
            pdfLocalDataSource: javax.inject.Provider<PdfLocalDataSource>,
            documentsRepository: javax.inject.Provider<DocumentRequests>
        ): PdfDataRepository_Factory =
            PdfDataRepository_Factory(pdfLocalDataSource, documentsRepository)

        // Static entry point that builds the repository directly from already resolved
        // dependencies, and get delegates to it.
        @JvmStatic
        fun provideRepository(
            pdfLocalDataSource: PdfLocalDataSource,
            documentsRepository: DocumentRequests
        ): PdfDataRepository = PdfDataRepository(pdfLocalDataSource, documentsRepository)
    }
}
