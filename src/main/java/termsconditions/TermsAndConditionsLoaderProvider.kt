/*
 * Builds TermsAndConditionsLoader instances for Dagger. The factory holds one provider for each
 * constructor argument, and get asks each provider for a value and passes the four results to
 * newLoader. The companion offers create, which wraps four providers in a new factory, and
 * newLoader, which calls the constructor directly. @JvmStatic makes both static methods for Java
 * callers.
 */
package termsconditions

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import publicfiles.FileFetcher
import termsandconditions.TermsAndConditionsDto

class TermsAndConditionsLoaderProvider(
    private val assetsClient: javax.inject.Provider<AssetFileReader<TermsAndConditionsDto>>,
    private val netClient: javax.inject.Provider<FileFetcher<TermsAndConditionsDto>>,
    private val fileClient: javax.inject.Provider<FileClient<TermsAndConditionsDto>>,
    private val languageRepository: javax.inject.Provider<LanguageStore>
) : dagger.internal.Factory<TermsAndConditionsLoader> {
    /**
     * Builds a new loader on every call, reading providers in constructor order: assets, network,
     * file, language.
     */
    override fun get(): TermsAndConditionsLoader = newLoader(
        assetsClient.get(),
        netClient.get(),
        fileClient.get(),
        languageRepository.get()
    )

    companion object Factory {
        @JvmStatic
        fun create(
            client: javax.inject.Provider<AssetFileReader<TermsAndConditionsDto>>,
            netClient: javax.inject.Provider<FileFetcher<TermsAndConditionsDto>>,
            fileClient: javax.inject.Provider<FileClient<TermsAndConditionsDto>>,
            languageRepository: javax.inject.Provider<LanguageStore>
        ): TermsAndConditionsLoaderProvider =
            TermsAndConditionsLoaderProvider(client, netClient, fileClient, languageRepository)

        // Calling the constructor directly skips the providers, so callers must supply every
        // dependency themselves.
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
