/*
 * Builds PrivacyPolicyLoader instances for Dagger. The factory holds one provider for each
 * constructor argument, and get asks each provider for a value and passes the four results to
 * newLoader. The companion offers create, which wraps four providers in a new factory, and
 * newLoader, which calls the constructor directly. @JvmStatic makes both static methods for Java
 * callers.
 */
package privacypolicy

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import publicfiles.FileFetcher

internal class PrivacyPolicyLoaderProvider(
    private val assetsClient: javax.inject.Provider<AssetFileReader<PrivacyPolicyConfigDTO>>,
    private val netClient: javax.inject.Provider<FileFetcher<PrivacyPolicyConfigDTO>>,
    private val fileClient: javax.inject.Provider<FileClient<PrivacyPolicyConfigDTO>>,
    private val languageRepository: javax.inject.Provider<LanguageStore>
) : dagger.internal.Factory<PrivacyPolicyLoader> {
    /**
     * Builds a new loader on every call, reading providers in constructor order: assets, network,
     * file, language.
     */
    override fun get(): PrivacyPolicyLoader = newLoader(
        assetsClient.get(),
        netClient.get(),
        fileClient.get(),
        languageRepository.get()
    )

    companion object Factory {
        @JvmStatic
        fun create(
            client: javax.inject.Provider<AssetFileReader<PrivacyPolicyConfigDTO>>,
            netClient: javax.inject.Provider<FileFetcher<PrivacyPolicyConfigDTO>>,
            fileClient: javax.inject.Provider<FileClient<PrivacyPolicyConfigDTO>>,
            languageRepository: javax.inject.Provider<LanguageStore>
        ): PrivacyPolicyLoaderProvider =
            PrivacyPolicyLoaderProvider(client, netClient, fileClient, languageRepository)

        // Calling the constructor directly skips the providers, so callers must supply every
        // dependency themselves.
        @JvmStatic
        fun newLoader(
            client: AssetFileReader<PrivacyPolicyConfigDTO>,
            netClient: FileFetcher<PrivacyPolicyConfigDTO>,
            fileClient: FileClient<PrivacyPolicyConfigDTO>,
            languageRepository: LanguageStore
        ): PrivacyPolicyLoader =
            PrivacyPolicyLoader(client, netClient, fileClient, languageRepository)
    }
}
