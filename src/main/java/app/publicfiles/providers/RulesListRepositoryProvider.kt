/*
 * Dagger factory for RulesListRepository. Each get() resolves the asset reader, fetcher, file
 * client and language store from the held providers and builds a fresh repository through
 * createRepository. The static create only stores the providers, and createRepository only
 * forwards its arguments to the constructor. Adding a dependency to the repository therefore means
 * changing the constructor, both companion functions and get() together.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.rules.model.RulesListDTO
import dagger.internal.Factory
import javax.inject.Provider
import publicfiles.FileFetcher

class RulesListRepositoryProvider(
        private val assetsClient: Provider<AssetFileReader<RulesListDTO>>,
        private val netClient: Provider<FileFetcher<RulesListDTO>>,
        private val fileClient: Provider<FileClient<RulesListDTO>>,
        private val languageRepository: Provider<LanguageStore>
) : Factory<RulesListRepository> {

    /**
     * No instance is kept, so two get() calls give two repositories.
     */
    override fun get(): RulesListRepository = createRepository(
            assetsClient.get(),
            netClient.get(),
            fileClient.get(),
            languageRepository.get()
    )

    companion object {
        @JvmStatic
        fun create(
                assetsClient: Provider<AssetFileReader<RulesListDTO>>,
                netClient: Provider<FileFetcher<RulesListDTO>>,
                fileClient: Provider<FileClient<RulesListDTO>>,
                languageRepository: Provider<LanguageStore>
        ) = RulesListRepositoryProvider(
                assetsClient,
                netClient,
                fileClient,
                languageRepository
        )

        // The argument order must match RulesListRepository's constructor.
        @JvmStatic
        fun createRepository(
                assetsClient: AssetFileReader<RulesListDTO>,
                netClient: FileFetcher<RulesListDTO>,
                fileClient: FileClient<RulesListDTO>,
                languageRepository: LanguageStore
        ) = RulesListRepository(
                assetsClient,
                netClient,
                fileClient,
                languageRepository
        )
    }

}
