/*
 * Loads the privacy policy configuration through the FileBackedDataSource base, which gets the
 * asset, network and file clients. Each get call first sets a language prefix from the language
 * store's locale tag, then hands off to the base class.
 */
package privacypolicy

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO
import datasource.FileBackedDataSource
import publicfiles.FileFetcher

@injection.config.AppScope
internal class PrivacyPolicyLoader(
    assetsClient: AssetFileReader<PrivacyPolicyConfigDTO>,
    netClient: FileFetcher<PrivacyPolicyConfigDTO>,
    fileClient: FileClient<PrivacyPolicyConfigDTO>,
    private val languageRepository: LanguageStore
) :
    FileBackedDataSource<PrivacyPolicyConfigDTO>(assetsClient, netClient, fileClient) {

    /**
     * Both path parts are constants, so the language prefix is the only part that changes between
     * loads.
     */
    override val pathSuffix: String
        get() = "privacy_policy.json"
    override val pathPrefix: String
        get() = "apps/SAN/"


    override fun get(): PrivacyPolicyConfigDTO? {
        // The file is resolved for the current language before loading
        setLanguagePrefix(languageRepository.getLocaleTag())
        // The base class does the actual loading with the prefix that was just set.
        return super.get()
    }
}
