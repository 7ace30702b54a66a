/*
 * Declares the storage bindings for the Singleton graph, contributed there through Anvil. Each
 * provider builds one object from its inputs, and the Singleton scope lets the graph keep a single
 * instance of each. Three repository types wrap the same CacheStore binding, and the file saver
 * consumes the file store and both directory bindings declared here.
 */
package app.di.providers2

import android.content.Context
import android.os.Environment
import app.cache2.CacheStore
import app.common2.EmptyMarker
import app.common2.FileStore
import app.common2.KeyValueStore
import app.common2.UserPrefsStore
import app.dao.DaoRepositoryImpl
import app.data.DataRepositoryHolder
import app.database.PfmDatabaseHelper
import app.files4.DaoFileStorage
import app.files4.FileSaver
import app.files4.FileSaverImpl
import app.userprefs.storage.FileRepositoryImpl
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Singleton

@ContributesTo(Singleton::class)
@Module
object StorageModule {

    @Provides
    @Singleton
    fun provideDaoFileStorage(): FileStore = DaoFileStorage()

    @Provides
    @Singleton
    fun provideCacheDirectory(context: Context) = context.cacheDir

    @Provides
    @Singleton
    fun provideDownloadDirectory() =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @Provides
    @Singleton
    fun provideFileStorage(
        daoFileStorage: FileStore,
        directoryCache: File,
        directoryDownload: File
    ): FileSaver = FileSaverImpl(daoFileStorage, directoryCache, directoryDownload)

    @Provides
    @Singleton
    fun provideDaoRepository(dataRepository: CacheStore): KeyValueStore =
        DaoRepositoryImpl(dataRepository)

    @Provides
    @Singleton
    fun provideCacheRepository(dataRepository: CacheStore): EmptyMarker =
        DataRepositoryHolder(dataRepository)

    @Provides
    @Singleton
    fun provideFileRepository(dataRepository: CacheStore): UserPrefsStore =
        FileRepositoryImpl(dataRepository)

    @Provides
    @Singleton
    fun provideAppHelper(context: Context): PfmDatabaseHelper =
        PfmDatabaseHelper(context, null)
}
