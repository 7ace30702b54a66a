/*
 * Supplies a DorteRelListDTO whose location combines a language prefix, taken from the current
 * locale on every get(), with the path prefix and suffix overridden here. The loading itself is
 * left to the FileBackedDataSource base class.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.dorterel.model.DorteRelListDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import publicfiles.FileFetcher
import dorterel.DorteRelListDataSource

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = DorteRelListDataSource::class,
    replaces = [DorteRelListDataSource.DorteRelListDataSourceImpl::class]
)
/**
 * Reads the SEPA info list through FileBackedDataSource and replaces DorteRelListDataSourceImpl in
 * AppScope. It uses a fixed prefix and sepa_infoV2.json.
 */
class DorteRelListRepository(
        assetsClient: AssetFileReader<DorteRelListDTO>,
        netClient: FileFetcher<DorteRelListDTO>,
        fileClient: FileClient<DorteRelListDTO>,
        private val languageRepository: LanguageStore
) : FileBackedDataSource<DorteRelListDTO>(assetsClient, netClient, fileClient), DorteRelListDataSource {

    override val pathSuffix get() = "sepa_infoV2.json"

    override val pathPrefix get() = "apps/SAN/"

    override fun get(): DorteRelListDTO? {
        // The locale tag is read and applied before super.get() on every call, so a locale change
        // between calls is picked up by the next load.
        languageRepository.getLocaleTag().let { setLanguagePrefix(it) }
        return super.get()
    }

}
