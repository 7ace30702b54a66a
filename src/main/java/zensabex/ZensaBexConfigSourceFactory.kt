/*
 * Dagger-style factory for ZensaBexConfigSource that holds providers for the asset reader, file
 * fetcher and file client. create wraps the providers, and get resolves all three before
 * delegating to newInstance.
 */
package zensabex

import annotations.MethodMarker
import app.assets.AssetFileReader
import app.storage3.FileClient
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import javax.inject.Provider
import dagger.internal.Factory
import publicfiles.FileFetcher

class ZensaBexConfigSourceFactory(
    private val assetsClient: Provider<AssetFileReader<ZensaBexConfigDto>>,
    private val netClient: Provider<FileFetcher<ZensaBexConfigDto>>,
    private val fileClient: Provider<FileClient<ZensaBexConfigDto>>
) : Factory<ZensaBexConfigSource> {

    /**
     * The three providers are read in constructor order on every call, which gives a new source
     * each time.
     */
    override fun get(): ZensaBexConfigSource = newInstance(
        assetsClient.get(), netClient.get(), fileClient.get()
    )

    companion object {
        @JvmStatic
        @MethodMarker
        fun create(
            assetsClient: Provider<AssetFileReader<ZensaBexConfigDto>>,
            netClient: Provider<FileFetcher<ZensaBexConfigDto>>,
            fileClient: Provider<FileClient<ZensaBexConfigDto>>
        ): ZensaBexConfigSourceFactory = ZensaBexConfigSourceFactory(
            assetsClient,
            netClient,
            fileClient
        )

        // Builds the source straight from clients that are already resolved, without providers;
        // the arguments must follow the constructor's order of assets, network, then file.
        @JvmStatic
        @MethodMarker
        fun newInstance(
            assetsClient: AssetFileReader<ZensaBexConfigDto>,
            netClient: FileFetcher<ZensaBexConfigDto>,
            fileClient: FileClient<ZensaBexConfigDto>
        ): ZensaBexConfigSource = ZensaBexConfigSource(assetsClient, netClient, fileClient)
    }
}
