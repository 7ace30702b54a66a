/*
 * Dagger factory for OffersListRepository that takes five providers, one more than the sibling
 * factories, because the repository also needs the Keyed config for its path prefix. get()
 * resolves all five and builds a new repository through createRepository, while create only wraps
 * the providers. Both companion functions are JvmStatic, so Java can call them as static methods
 * on the class.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import dagger.internal.Factory
import javax.inject.Provider
import offers.list.Keyed
import publicfiles.FileFetcher

class OffersListRepositoryProvider(
        private val assetsClient: Provider<AssetFileReader<OffersListDTO>>,
        private val netClient: Provider<FileFetcher<OffersListDTO>>,
        private val fileClient: Provider<FileClient<OffersListDTO>>,
        private val languageRepository: Provider<LanguageStore>,
        private val offersDataSourceConfig: Provider<Keyed>
) : Factory<OffersListRepository> {

    /**
     * offersDataSourceConfig is resolved once here and then held by the repository. Later changes
     * reach the repository only through what getKey() returns, not through a new Provider lookup.
     */
    override fun get(): OffersListRepository = createRepository(
            assetsClient.get(),
            netClient.get(),
            fileClient.get(),
            languageRepository.get(),
            offersDataSourceConfig.get()
    )

    companion object {
        @JvmStatic
        fun create(
                assetsClient: Provider<AssetFileReader<OffersListDTO>>,
                netClient: Provider<FileFetcher<OffersListDTO>>,
                fileClient: Provider<FileClient<OffersListDTO>>,
                languageRepository: Provider<LanguageStore>,
                offersDataSourceConfig: Provider<Keyed>
        ) = OffersListRepositoryProvider(assetsClient, netClient, fileClient, languageRepository,
                offersDataSourceConfig)

        // The argument order matches the repository constructor, with the config last.
        @JvmStatic
        fun createRepository(
                assetsClient: AssetFileReader<OffersListDTO>,
                netClient: FileFetcher<OffersListDTO>,
                fileClient: FileClient<OffersListDTO>,
                languageRepository: LanguageStore,
                offersDataSourceConfig: Keyed
        ) = OffersListRepository(assetsClient, netClient, fileClient, languageRepository,
                offersDataSourceConfig)
    }

}
