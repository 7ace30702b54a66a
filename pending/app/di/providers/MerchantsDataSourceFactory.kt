/*
 * Dagger factory that supplies a MerchantsConfig from PublicFilesModule. It combines three clients
 * for MerchantsWrapperDTO: an asset reader, a network fetcher and a file client. Each get call
 * resolves all three providers and passes them to provideDataSource, which forwards them to the
 * module and rejects a null result. create keeps the providers unresolved until get is called.
 */
package app.di.providers

import dagger.internal.Factory as e_2
import dagger.internal.Preconditions as i_2
import app.assets.AssetFileReader
import app.merchants.MerchantsConfig
import app.storage3.FileClient
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import javax.inject.Provider as a_2
import publicfiles.FileFetcher

class MerchantsDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClientProvider: a_2<AssetFileReader<MerchantsWrapperDTO>>,
    private val netClientProvider: a_2<FileFetcher<MerchantsWrapperDTO>>,
    private val fileClientProvider: a_2<FileClient<MerchantsWrapperDTO>>,
) : e_2<MerchantsConfig> {
    /**
     * @see PublicFilesModule.provideMerchantsDataSource
     */
    override fun get(): MerchantsConfig = provideDataSource(
        module,
        assetsClientProvider.get(),
        netClientProvider.get(),
        fileClientProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            assetsClientProvider: a_2<AssetFileReader<MerchantsWrapperDTO>>,
            netClientProvider: a_2<FileFetcher<MerchantsWrapperDTO>>,
            fileClientProvider: a_2<FileClient<MerchantsWrapperDTO>>,
        ): MerchantsDataSourceFactory = MerchantsDataSourceFactory(
            module,
            assetsClientProvider,
            netClientProvider,
            fileClientProvider,
        )

        // Passes the assets, net and file clients in that order. A null MerchantsConfig from the
        // module raises a NullPointerException with the message below.
        @JvmStatic
        fun provideDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<MerchantsWrapperDTO>,
            netClient: FileFetcher<MerchantsWrapperDTO>,
            fileClient: FileClient<MerchantsWrapperDTO>,
        ): MerchantsConfig = i_2.checkNotNull(
            module.provideMerchantsDataSource(assetsClient, netClient, fileClient),
            "Cannot return null from a non-@Nullable @Provides method",
        )
    }
}
