/*
 * Supplies CookiesPolicyRepository to dependency injection from four providers: the asset reader,
 * the network fetcher, the file client and the language store. The first three are typed to
 * CookiesPolicyConfigDTO.
 */
package cookiespolicy

import app.assets.AssetFileReader
import dagger.internal.Factory
import javax.inject.Provider
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import publicfiles.FileFetcher

class CookiesPolicyRepositoryFactory
/**
 * Fields follow the constructor order: assets, network, file, then the language store.
 */
constructor(
    private val assetsClientProvider: Provider<AssetFileReader<CookiesPolicyConfigDTO>>,
    private val netClientProvider: Provider<FileFetcher<CookiesPolicyConfigDTO>>,
    private val fileClientProvider: Provider<FileClient<CookiesPolicyConfigDTO>>,
    private val languageRepositoryProvider: Provider<LanguageStore>
) : Factory<CookiesPolicyRepository> {

    // Resolves all four providers on every call and passes them in constructor order, so each call
    // yields a new repository.
    override fun get(): CookiesPolicyRepository {
        return newInstance(
            assetsClientProvider.get(),
            netClientProvider.get(),
            fileClientProvider.get(),
            languageRepositoryProvider.get()
        )
    }

    companion object {
        /**
         * Only stores the providers; nothing is resolved until get() is called.
         */
        @JvmStatic
        fun create(
            assetsClientProvider: Provider<AssetFileReader<CookiesPolicyConfigDTO>>,
            netClientProvider: Provider<FileFetcher<CookiesPolicyConfigDTO>>,
            fileClientProvider: Provider<FileClient<CookiesPolicyConfigDTO>>,
            languageRepositoryProvider: Provider<LanguageStore>
        ): CookiesPolicyRepositoryFactory =
            CookiesPolicyRepositoryFactory(
                assetsClientProvider,
                netClientProvider,
                fileClientProvider,
                languageRepositoryProvider
            )

        /**
         * Builds the repository from values that are already resolved; get() delegates here, so
         * the argument order is kept in one place.
         */
        @JvmStatic
        fun newInstance(
            assetsClient: AssetFileReader<CookiesPolicyConfigDTO>,
            netClient: FileFetcher<CookiesPolicyConfigDTO>,
            fileClient: FileClient<CookiesPolicyConfigDTO>,
            languageRepository: LanguageStore
        ): CookiesPolicyRepository =
            CookiesPolicyRepository(
                assetsClient,
                netClient,
                fileClient,
                languageRepository
            )
    }
}
