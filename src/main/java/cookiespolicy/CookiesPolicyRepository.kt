/*
 * Loads the cookies policy config JSON through FileBackedDataSource's asset, network and file
 * clients, using the given path prefix and suffix.
 */
package cookiespolicy

import app.assets.AssetFileReader
import injection.config.AppScope
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import datasource.FileBackedDataSource
import javax.inject.Inject
import publicfiles.FileFetcher

@AppScope
class CookiesPolicyRepository @Inject constructor(
    assetsClient: AssetFileReader<CookiesPolicyConfigDTO>,
    netClient: FileFetcher<CookiesPolicyConfigDTO>,
    fileClient: FileClient<CookiesPolicyConfigDTO>,
    private val languageRepository: LanguageStore
) : FileBackedDataSource<CookiesPolicyConfigDTO>(assetsClient, netClient, fileClient) {

    override val pathSuffix = "cookies_policy.json"

    override val pathPrefix = "apps/SAN/"

    override fun get(): CookiesPolicyConfigDTO? {
        // Set before every read, so the current locale tag, not the one at construction time,
        // selects the language-specific file.
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }
}
