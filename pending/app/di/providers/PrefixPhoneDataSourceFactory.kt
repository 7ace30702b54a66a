/*
 * Assembles a PrefixPhoneFileSource from three clients for PrefixPhoneDTO: an asset reader, a
 * network fetcher and a FileClient. These match the types the asset, net and file client factories
 * in this package produce. Its get resolves the three Providers and passes the clients by name to
 * the module's providePrefixPhoneDataSource, and the result is null-checked.
 * PrefixPhoneRepositoryFactory takes a Provider of this source type.
 */
package app.di.providers

import app.assets.AssetFileReader
import app.prefixphone.PrefixPhoneFileSource
import app.storage3.FileClient
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.calnono.one.publicfiles.prefixphone.model.PrefixPhoneDTO
import javax.inject.Provider
import publicfiles.FileFetcher

class PrefixPhoneDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<PrefixPhoneDTO>>,
    private val netClient: Provider<FileFetcher<PrefixPhoneDTO>>,
    private val fileClient: Provider<FileClient<PrefixPhoneDTO>>,
) : Factory<PrefixPhoneFileSource> {

    /**
     * Resolves the asset client, then the net client, then the file client. If one of those
     * Providers throws, the later ones are not resolved and the module is not called.
     */
    override fun get(): PrefixPhoneFileSource =
        providePrefixPhoneDataSource(
            module = module,
            assetsClient = assetsClient.get(),
            netClient = netClient.get(),
            fileClient = fileClient.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<PrefixPhoneDTO>>,
            netClient: Provider<FileFetcher<PrefixPhoneDTO>>,
            fileClient: Provider<FileClient<PrefixPhoneDTO>>,
        ) = PrefixPhoneDataSourceFactory(module, assetsClient, netClient, fileClient)

        @JvmStatic
        fun providePrefixPhoneDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<PrefixPhoneDTO>,
            netClient: FileFetcher<PrefixPhoneDTO>,
            fileClient: FileClient<PrefixPhoneDTO>,
        ): PrefixPhoneFileSource =
            Preconditions2.checkNotNull(
                module.providePrefixPhoneDataSource(
                    assetsClient = assetsClient,
                    netClient = netClient,
                    fileClient = fileClient,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
