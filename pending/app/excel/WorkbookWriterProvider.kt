/*
 * Dagger factory that builds a FileWorkbookWriter from a directory supplier; get reads the
 * Provider on every call and returns a new writer each time, with no caching here.
 */
package app.excel

import dagger.internal.Factory
import java.io.File
import javax.inject.Provider

class WorkbookWriterProvider(
  private val directoryCache: Provider<File>,
) : Factory<FileWorkbookWriter> {
  override fun get(): FileWorkbookWriter =
    createWorkbookWriter(
      directoryCache = directoryCache.get()
    )

  companion object {
    @JvmStatic
    fun create(directoryCache: Provider<File>): WorkbookWriterProvider =
      WorkbookWriterProvider(directoryCache)

    @JvmStatic
    fun createWorkbookWriter(directoryCache: File): FileWorkbookWriter =
      FileWorkbookWriter(directoryCache)
  }
}
