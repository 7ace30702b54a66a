/*
 * Supplies PhoneNumberPrefixConfigRepository for dependency injection from four providers: the
 * asset reader, the network fetcher, the file client and the language store. get resolves all four
 * and hands them to provide, which calls the constructor.
 */
package phoneprefix

import annotations.MethodMarker
import app.assets.AssetFileReader
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import javax.inject.Provider
import dagger.internal.Factory
import app.locale2.LanguageStore
import publicfiles.FileFetcher
import app.storage3.FileClient

class PhoneNumberPrefixConfigRepositoryFactory(
    private val assetsClientProvider: Provider<AssetFileReader<PhoneNumberPrefixConfigDTO>>,
    private val netClientProvider: Provider<FileFetcher<PhoneNumberPrefixConfigDTO>>,
    private val fileClientProvider: Provider<FileClient<PhoneNumberPrefixConfigDTO>>,
    private val languageRepositoryProvider: Provider<LanguageStore>
) : Factory<PhoneNumberPrefixConfigRepository> {

    /**
     * Each call takes one value from every provider, in the constructor's parameter order, and
     * builds a new repository through provide. This factory keeps no instance between calls.
     */
    override fun get(): PhoneNumberPrefixConfigRepository =
        provide(
            assetsClientProvider.get(),
            netClientProvider.get(),
            fileClientProvider.get(),
            languageRepositoryProvider.get()
        )

    companion object {

        // create only stores the four providers. None of them is resolved here, so building the
        // factory builds none of the repository's dependencies.
        @JvmStatic
        @MethodMarker
        fun create(
            assetsClientProvider: Provider<AssetFileReader<PhoneNumberPrefixConfigDTO>>,
            netClientProvider: Provider<FileFetcher<PhoneNumberPrefixConfigDTO>>,
            fileClientProvider: Provider<FileClient<PhoneNumberPrefixConfigDTO>>,
            languageRepositoryProvider: Provider<LanguageStore>
        ): PhoneNumberPrefixConfigRepositoryFactory = PhoneNumberPrefixConfigRepositoryFactory(
            assetsClientProvider,
            netClientProvider,
            fileClientProvider,
            languageRepositoryProvider
        )

        // provide calls the constructor directly, with no caching or checks. get goes through it
        // too, so both paths build the repository the same way.
        @JvmStatic
        @MethodMarker
        fun provide(
            assetsClient: AssetFileReader<PhoneNumberPrefixConfigDTO>,
            netClient: FileFetcher<PhoneNumberPrefixConfigDTO>,
            fileClient: FileClient<PhoneNumberPrefixConfigDTO>,
            languageRepository: LanguageStore
        ): PhoneNumberPrefixConfigRepository = PhoneNumberPrefixConfigRepository(
            assetsClient,
            netClient,
            fileClient,
            languageRepository
        )
    }
}
