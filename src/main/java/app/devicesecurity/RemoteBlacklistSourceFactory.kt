/*
 * Supplies RemoteBlacklistSource instances from four dependencies: the environment store plus the
 * asset, network and file clients for AppsBlacklistDTO. get resolves each Provider at call time
 * and passes the values to provide, which calls the constructor directly; create only wraps the
 * Providers.
 */
package app.devicesecurity

import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.security.dto.AppsBlacklistDTO
import javax.inject.Provider
import dagger.internal.Factory
import publicfiles2.PublicFilesLocalDataSource
import publicfiles.FileFetcher

class RemoteBlacklistSourceFactory(
    private val publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
    private val assetsClient: Provider<AssetFileReader<AppsBlacklistDTO>>,
    private val netClient: Provider<FileFetcher<AppsBlacklistDTO>>,
    private val fileClient: Provider<FileClient<AppsBlacklistDTO>>
) : Factory<RemoteBlacklistSource> {

    /**
     * Every call builds a new RemoteBlacklistSource, each starting with its own empty package
     * cache.
     */
    override fun get(): RemoteBlacklistSource =
        provide(
            publicFilesLocalDataSource.get(),
            assetsClient.get(),
            netClient.get(),
            fileClient.get()
        )

    companion object {
        // Stores the Providers without resolving any of them.
        @JvmStatic
        fun create(
            publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
            assetsClient: Provider<AssetFileReader<AppsBlacklistDTO>>,
            netClient: Provider<FileFetcher<AppsBlacklistDTO>>,
            fileClient: Provider<FileClient<AppsBlacklistDTO>>
        ): RemoteBlacklistSourceFactory =
            RemoteBlacklistSourceFactory(publicFilesLocalDataSource, assetsClient, netClient, fileClient)

        // Arguments keep the constructor's order; each client has a distinct generic type, so a
        // swap does not compile.
        @JvmStatic
        fun provide(
            publicFilesLocalDataSource: PublicFilesLocalDataSource,
            assetsClient: AssetFileReader<AppsBlacklistDTO>,
            netClient: FileFetcher<AppsBlacklistDTO>,
            fileClient: FileClient<AppsBlacklistDTO>
        ): RemoteBlacklistSource =
            RemoteBlacklistSource(publicFilesLocalDataSource, assetsClient, netClient, fileClient)
    }
}
