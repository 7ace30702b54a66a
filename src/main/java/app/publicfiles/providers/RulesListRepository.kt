/*
 * Supplies a RulesListDTO through FileBackedDataSource, and Anvil registers it as the
 * RulesDataSource binding in place of RulesDataSourceBinding. Its file is found by a fixed prefix
 * and an XML suffix.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.rules.model.RulesListDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import publicfiles.FileFetcher
import publicfiles.rules.RulesDataSource

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = RulesDataSource::class,
    replaces = [RulesDataSource.RulesDataSourceBinding::class]
)
class RulesListRepository(
        assetsClient: AssetFileReader<RulesListDTO>,
        netClient: FileFetcher<RulesListDTO>,
        fileClient: FileClient<RulesListDTO>,
        private val languageRepository: LanguageStore
) : FileBackedDataSource<RulesListDTO>(assetsClient, netClient, fileClient), RulesDataSource {

    override val pathSuffix get() = "rulesV4.xml"

    override val pathPrefix get() = "apps/SAN/"

    override fun get(): RulesListDTO? {
        // Setting the language prefix first means super.get() sees the current locale tag rather
        // than one left over from an earlier call.
        languageRepository.getLocaleTag().let { setLanguagePrefix(it) }
        return super.get()
    }

}
