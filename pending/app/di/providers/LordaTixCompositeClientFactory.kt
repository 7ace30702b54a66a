/*
 * Gathers three LordaTix sources from their own providers and hands them to
 * PublicFilesModule.provideLordaTixDataSource to obtain one LordaTixRepository. The inputs come
 * from LordaTixAssetsClientFactory, LordaTixNetClientFactory and LordaTixFileClientFactory,
 * matched by type. LordaTixRepositoryFactory then consumes the result.
 */
package app.di.providers

import dagger.internal.Factory
import dagger.internal.Preconditions as Preconditions2
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import app.assets.AssetFileReader
import app.storage3.FileClient
import lordatix.repository.LordaTixRepository
import javax.inject.Provider
import publicfiles.FileFetcher

/**
 * Combines an assets reader, a network fetcher and a local file client for
 * LordaTixWrapperDTO into one LordaTixRepository.
 */
class LordaTixCompositeClientFactory(
    private val module: PublicFilesModule,
    private val assetsClient: Provider<AssetFileReader<LordaTixWrapperDTO>>,
    private val netClient: Provider<FileFetcher<LordaTixWrapperDTO>>,
    private val fileClient: Provider<FileClient<LordaTixWrapperDTO>>
) : Factory<LordaTixRepository> {
    override fun get(): LordaTixRepository {
        // The three providers are resolved left to right (assets, net, file) on each call. Whether
        // the sub-clients are shared across calls depends on how those providers are bound, not on
        // this class.
        return provideLordaTixClient(
            module, assetsClient.get(), netClient.get(), fileClient.get()
        )
    }

    companion object {
        /**
         * Keeps the providers unresolved, so building this factory triggers none of the three
         * sub-factories.
         */
        @JvmStatic
        fun create(
            module: PublicFilesModule,
            assetsClient: Provider<AssetFileReader<LordaTixWrapperDTO>>,
            netClient: Provider<FileFetcher<LordaTixWrapperDTO>>,
            fileClient: Provider<FileClient<LordaTixWrapperDTO>>
        ): LordaTixCompositeClientFactory =
            LordaTixCompositeClientFactory(module, assetsClient, netClient, fileClient)

        /**
         * Can be called directly with ready-made clients, with no Provider wrappers and no factory
         * instance.
         */
        @JvmStatic
        fun provideLordaTixClient(
            module: PublicFilesModule,
            assetsClient: AssetFileReader<LordaTixWrapperDTO>,
            netClient: FileFetcher<LordaTixWrapperDTO>,
            fileClient: FileClient<LordaTixWrapperDTO>
        ): LordaTixRepository {
            // Argument order must match provideLordaTixDataSource. The three differing types
            // keep a swap from compiling.
            return Preconditions2.checkNotNull(
                module.provideLordaTixDataSource(assetsClient, netClient, fileClient),
                "Cannot return null from a non-@Nullable @Provides method")
        }
    }
}
