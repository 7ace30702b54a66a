/*
 * Produces a SydaFenRepository by handing an asset reader and a network fetcher of SydaFenListDTO
 * to the module's provideSydaFenDataSource. The class stores two Providers, resolves both on each
 * get and passes them through the static helper. The asset reader Provider matches the type that
 * SydaFenAssetsClientFactory yields. The result is typed as the repository itself, although the
 * method names call it a data source.
 */
package app.di.providers

import app.assets.AssetFileReader
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import javax.inject.Provider
import publicfiles.FileFetcher
import sydafen.SydaFenRepository

/**
 * Builds a SydaFenRepository from only an asset reader and a fetcher. Unlike the
 * prefix-phone source, no FileClient is passed in.
 */
class SydaFenDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<SydaFenListDTO>>,
    private val netClient: Provider<FileFetcher<SydaFenListDTO>>,
) : Factory<SydaFenRepository> {

    /**
     * The asset reader is resolved before the fetcher. Every call repeats both lookups and the
     * module call.
     */
    override fun get(): SydaFenRepository =
        provideSydaFenDataSource(
            module = module,
            assetsClient = assetsClient.get(),
            netClient = netClient.get(),
        )

    companion object {
        // The Providers stay unresolved until get, so building the factory creates no clients.
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<SydaFenListDTO>>,
            netClient: Provider<FileFetcher<SydaFenListDTO>>,
        ) = SydaFenDataSourceFactory(module, assetsClient, netClient)

        // Delegates to provideSydaFenDataSource. A null result fails checkNotNull instead
        // of being returned.
        @JvmStatic
        fun provideSydaFenDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<SydaFenListDTO>,
            netClient: FileFetcher<SydaFenListDTO>,
        ): SydaFenRepository =
            Preconditions2.checkNotNull(
                module.provideSydaFenDataSource(
                    assetsClient = assetsClient,
                    netClient = netClient,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
