package app.document.pdf

import app.documents.DocumentRequests

/**
 * Both providers are resolved only when get is called, so each call yields a new repository.
 */
class PdfDataRepository_Factory(
    private val pdfLocalDataSource: L20.a_2<PdfLocalDataSource>,
    private val documentsRepository: L20.a_2<DocumentRequests>
) : aW.e_2<PdfDataRepository> {
    override fun get(): PdfDataRepository = provideRepository(
        pdfLocalDataSource.get(),
        documentsRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(
            pdfLocalDataSource: L20.a_2<PdfLocalDataSource>,
            documentsRepository: L20.a_2<DocumentRequests>
        ): PdfDataRepository_Factory =
            PdfDataRepository_Factory(pdfLocalDataSource, documentsRepository)

        // Builds the repository straight from already resolved dependencies, without going through
        // the providers.
        @JvmStatic
        fun provideRepository(
            pdfLocalDataSource: PdfLocalDataSource,
            documentsRepository: DocumentRequests
        ): PdfDataRepository = PdfDataRepository(pdfLocalDataSource, documentsRepository)
    }
}
