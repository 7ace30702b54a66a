/*
 * Loads the terms and conditions through the FileBackedDataSource base, which gets the asset,
 * network and file clients. Each get call first sets a language prefix from the language store's
 * locale tag, then hands off to the base class.
 */
package termsconditions

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import datasource.FileBackedDataSource
import publicfiles.FileFetcher
import termsandconditions.TermsAndConditionsDto

@injection.config.AppScope
class TermsAndConditionsLoader(
    assetsClient: AssetFileReader<TermsAndConditionsDto>,
    netClient: FileFetcher<TermsAndConditionsDto>,
    fileClient: FileClient<TermsAndConditionsDto>,
    private val languageRepository: LanguageStore
) :
    FileBackedDataSource<TermsAndConditionsDto>(assetsClient, netClient, fileClient) {

    /**
     * Both path parts are constants, so the language prefix is the only part that changes between
     * loads.
     */
    override val pathSuffix: String
        get() = "terms_conditions.json"

    override val pathPrefix: String
        get() = "apps/SAN/"

    override fun get(): TermsAndConditionsDto? {
        // The file is resolved for the current language before loading
        setLanguagePrefix(languageRepository.getLocaleTag())
        // The base class loads with the prefix that was just set.
        return super.get()
    }
}
