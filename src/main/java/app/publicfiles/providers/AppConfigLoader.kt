/*
 * Loads the app configuration file as AppConfigDTO through FileBackedDataSource, using asset,
 * network and file clients. Anvil binds it as AppConfigDataSource in AppScope in place of
 * AppConfigDataSourceStub.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.app.config.AppConfigDataSource
import com.calnono.one.publicfiles.app.config.model.AppConfigDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import javax.inject.Inject
import publicfiles.FileFetcher

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = AppConfigDataSource::class,
    replaces = [AppConfigDataSource.AppConfigDataSourceStub::class]
)
class AppConfigLoader @Inject constructor(
    assetsClient: AssetFileReader<AppConfigDTO>,
    netClient: FileFetcher<AppConfigDTO>,
    fileClient: FileClient<AppConfigDTO>,
    private val languageRepository: LanguageStore
) : FileBackedDataSource<AppConfigDTO>(assetsClient, netClient, fileClient), AppConfigDataSource {

    override val pathSuffix get() = "app_config_v2.json"
    override val pathPrefix get() = "apps/newArq/android/"

    /**
     * The locale tag is re-read and set on each call before the parent lookup, so the current
     * language is used rather than the one active at construction.
     */
    override fun get(): AppConfigDTO? {
        setLanguagePrefix(languageRepository.getLocaleTag())
        return super.get()
    }
}
