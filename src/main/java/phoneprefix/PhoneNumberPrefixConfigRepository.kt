/*
 * Supplies the phone number prefix configuration through FileBackedDataSource, which receives
 * asset, network and file clients. This subclass fixes the path prefix and suffix, and before each
 * read it sets a language prefix from the current locale tag.
 */
package phoneprefix

import app.assets.AssetFileReader
import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import datasource.FileBackedDataSource
import injection.config.AppScope
import app.locale2.LanguageStore
import publicfiles.FileFetcher
import app.storage3.FileClient

@AppScope
class PhoneNumberPrefixConfigRepository(
    assetsClient: AssetFileReader<PhoneNumberPrefixConfigDTO>,
    netClient: FileFetcher<PhoneNumberPrefixConfigDTO>,
    fileClient: FileClient<PhoneNumberPrefixConfigDTO>,
    private val languageRepository: LanguageStore
) : FileBackedDataSource<PhoneNumberPrefixConfigDTO>(assetsClient, netClient, fileClient) {
    override val pathSuffix: String
        get() = "phonePrefix.json"

    override val pathPrefix: String
        get() = "apps/SAN/"

    override fun get(): PhoneNumberPrefixConfigDTO? {
        // This runs on every get, before super.get(), so the locale tag used for the read is the
        // one current at call time.
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }

    companion object
}
