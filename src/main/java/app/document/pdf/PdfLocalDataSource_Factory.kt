/*
 * Dagger factory that builds a PdfLocalDataSource from a provided cache directory, resolving the
 * provider on every get.
 */
package app.document.pdf

import java.io.File

class PdfLocalDataSource_Factory(
    private val directoryCache: javax.inject.Provider<File>
) : dagger.internal.Factory<PdfLocalDataSource> {
    override fun get(): PdfLocalDataSource = provideDataSource(directoryCache.get())

    companion object {
        @JvmStatic
        fun create(
            directoryCache: javax.inject.Provider<File>
        ): PdfLocalDataSource_Factory =
            PdfLocalDataSource_Factory(directoryCache)

        @JvmStatic
        fun provideDataSource(
            directoryCache: File
        ): PdfLocalDataSource =
            PdfLocalDataSource(directoryCache)
    }
}
