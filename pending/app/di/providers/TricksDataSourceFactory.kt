/*
 * Assembles the TricksCacheSource from an asset reader, a network FileFetcher and a FileClient,
 * all typed to TricksWrapperDTO, through PublicFilesModule.provideTricksDataSource.
 * TricksNetClientFactory and TricksFileClientFactory are Factories of the fetcher and file client
 * types, so they can back the second and third providers. get() resolves all three in declaration
 * order, and the static method throws if the module returns null.
 */
package app.di.providers

import app.assets.AssetFileReader
import javax.inject.Provider
import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import app.storage3.FileClient
import app.tricks.TricksCacheSource
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO
import publicfiles.FileFetcher

class TricksDataSourceFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<TricksWrapperDTO>>,
    private val netClient: Provider<FileFetcher<TricksWrapperDTO>>,
    private val fileClient: Provider<FileClient<TricksWrapperDTO>>,
) : Factory<TricksCacheSource> {
    override fun get(): TricksCacheSource {
        return Creator.provideTricksDataSource(module, assetsClient.get(), netClient.get(),
                fileClient.get())
    }

    public companion object Creator {
        @JvmStatic
        public fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<TricksWrapperDTO>>,
            netClient: Provider<FileFetcher<TricksWrapperDTO>>,
            fileClient: Provider<FileClient<TricksWrapperDTO>>,
        ): TricksDataSourceFactory {
            return TricksDataSourceFactory(module, assetsClient, netClient, fileClient)
        }

        /**
         * Takes ready instances rather than providers, so callers that already hold them can skip
         * the factory and still get the null check.
         */
        @JvmStatic
        public fun provideTricksDataSource(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<TricksWrapperDTO>,
            netClient: FileFetcher<TricksWrapperDTO>,
            fileClient: FileClient<TricksWrapperDTO>,
        ): TricksCacheSource {
            return Preconditions2.checkNotNull(module.provideTricksDataSource(assetsClient, netClient, fileClient),
                    "Cannot return null from" +
                    " a non-@Nullable @Provides method")
        }
    }
}
