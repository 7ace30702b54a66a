package termsconditions

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import publicfiles.FileFetcher
import termsandconditions.TermsAndConditionsDto

/**
 * Dagger factory for TermsAndConditionsLoader. Each get() builds a new loader from the providers'
 * current values.
 */
class TermsAndConditionsLoaderProvider(
    private val assetsClient: L20.a_2<AssetFileReader<TermsAndConditionsDto>>,
    private val netClient: L20.a_2<FileFetcher<TermsAndConditionsDto>>,
    private val fileClient: L20.a_2<FileClient<TermsAndConditionsDto>>,
    private val languageRepository: L20.a_2<LanguageStore>
) : dagger.internal.Factory<TermsAndConditionsLoader> {
    /**
     * All four dependencies are resolved on every call. None are cached here.
     */
    override fun get(): TermsAndConditionsLoader = newLoader(
        assetsClient.get(),
        netClient.get(),
        fileClient.get(),
        languageRepository.get()
    )

    companion object Factory {
        // Wraps the providers without resolving them, so dependencies are only fetched when get()
        // runs.
        @JvmStatic
        fun create(
            client: L20.a_2<AssetFileReader<TermsAndConditionsDto>>,
            netClient: L20.a_2<FileFetcher<TermsAndConditionsDto>>,
            fileClient: L20.a_2<FileClient<TermsAndConditionsDto>>,
            languageRepository: L20.a_2<LanguageStore>
        ): TermsAndConditionsLoaderProvider =
            TermsAndConditionsLoaderProvider(client, netClient, fileClient, languageRepository)

        // Builds a loader directly from dependencies that are already resolved.
        @JvmStatic
        fun newLoader(
            client: AssetFileReader<TermsAndConditionsDto>,
            netClient: FileFetcher<TermsAndConditionsDto>,
            fileClient: FileClient<TermsAndConditionsDto>,
            languageRepository: LanguageStore
        ): TermsAndConditionsLoader =
            TermsAndConditionsLoader(client, netClient, fileClient, languageRepository)
    }
}
