/*
 * Supplies the FileSaver by combining a FileStore with two directories. get resolves all three
 * providers, and provideStorageDataSource forwards them to StorageModule.provideFileStorage, which
 * builds a FileSaverImpl from them in that same order.
 */
package app.di.providers2

import annotations.MethodMarker
import app.common2.FileStore
import app.files4.FileSaver
import dagger.internal.Factory
import dagger.internal.Preconditions
import java.io.File
import javax.inject.Provider

/**
 * The two File providers share a type, so only their position tells the cache directory from the
 * download directory. Swapping them still compiles but hands FileSaverImpl the directories
 * reversed.
 */
public class StorageDataSourceFactory(
        private val daoFileStorageProvider: Provider<FileStore>,
        private val directoryCacheProvider: Provider<File>,
        private val directoryDownloadProvider: Provider<File>
) : Factory<FileSaver> {
    public override fun get(): FileSaver = provideStorageDataSource(daoFileStorageProvider.get(), directoryCacheProvider.get(), directoryDownloadProvider.get())

    public companion object {
        @JvmStatic
        @MethodMarker
        public fun create(
                daoFileStorageProvider: Provider<FileStore>,
                directoryCacheProvider: Provider<File>,
                directoryDownloadProvider: Provider<File>
        ): StorageDataSourceFactory{
            return StorageDataSourceFactory(daoFileStorageProvider, directoryCacheProvider, directoryDownloadProvider)
        }
        @JvmStatic
        @MethodMarker
        public fun provideStorageDataSource(
                daoFileStorage: FileStore,
                directoryCache: File,
                directoryDownload: File
        ): FileSaver{
            // A null result throws NullPointerException.
            return Preconditions.checkNotNull(
                    StorageModule.provideFileStorage(daoFileStorage, directoryCache, directoryDownload),
                    "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
