/*
 * Dagger Factory for BeforeLoginFilesLoader. create stores the three Providers, and get resolves
 * each on every call and passes the results to newInstance, which calls the constructor. No
 * instance is cached, so each get returns a new loader.
 */
package app.publicfiles.providers

import annotations.MethodMarker
import app.assets.AssetFileReader
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles2.PublicFilesLocalDataSource
import publicfiles.FileFetcher
import publicfiles.mapping.PublicFile

class BeforeLoginFilesLoaderFactory(
    private val publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
    private val assetsClient: Provider<AssetFileReader<List<PublicFile>>>,
    private val netClient: Provider<FileFetcher<List<PublicFile>>>
) : Factory<BeforeLoginFilesLoader> {
    /**
     * Arguments are positional here and must follow the newInstance order: local data source,
     * assets, network.
     */
    override fun get() = newInstance(
        publicFilesLocalDataSource.get(),
        assetsClient.get(),
        netClient.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun create(
            publicFilesLocalDataSource: Provider<PublicFilesLocalDataSource>,
            assetsClient: Provider<AssetFileReader<List<PublicFile>>>,
            netClient: Provider<FileFetcher<List<PublicFile>>>
        ) = BeforeLoginFilesLoaderFactory(
            publicFilesLocalDataSource,
            assetsClient,
            netClient
        )

        @JvmStatic
        @MethodMarker
        @Suppress("LongParameterList")
        fun newInstance(
            publicFilesLocalDataSource: PublicFilesLocalDataSource,
            assetsClient: AssetFileReader<List<PublicFile>>,
            netClient: FileFetcher<List<PublicFile>>
        ) = BeforeLoginFilesLoader(
            publicFilesLocalDataSource,
            assetsClient,
            netClient
        )
    }
}
