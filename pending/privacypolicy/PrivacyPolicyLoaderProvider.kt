package privacypolicy

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import publicfiles.FileFetcher

/**
 * Dagger factory for PrivacyPolicyLoader. Each get() builds a new loader from the providers'
 * current values.
 */
class PrivacyPolicyLoaderProvider(
    private val assetsClient: L20.a_2<AssetFileReader<PrivacyPolicyConfigDTO>>,
    private val netClient: L20.a_2<FileFetcher<PrivacyPolicyConfigDTO>>,
    private val fileClient: L20.a_2<FileClient<PrivacyPolicyConfigDTO>>,
    private val languageRepository: L20.a_2<LanguageStore>
) : dagger.internal.Factory<PrivacyPolicyLoader> {
    /**
     * All four dependencies are resolved on every call. None are cached here.
     */
    override fun get(): PrivacyPolicyLoader = newLoader(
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
            client: L20.a_2<AssetFileReader<PrivacyPolicyConfigDTO>>,
            netClient: L20.a_2<FileFetcher<PrivacyPolicyConfigDTO>>,
            fileClient: L20.a_2<FileClient<PrivacyPolicyConfigDTO>>,
            languageRepository: L20.a_2<LanguageStore>
        ): PrivacyPolicyLoaderProvider =
            PrivacyPolicyLoaderProvider(client, netClient, fileClient, languageRepository)

        // Builds a loader directly from dependencies that are already resolved.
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
