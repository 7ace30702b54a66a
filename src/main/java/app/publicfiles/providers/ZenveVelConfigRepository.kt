/*
 * Supplies a ZenveVelConfigWrapperDTO read from a file with a JSON name. Each get() first pushes a
 * language prefix, derived from LanguageStore's locale tag, into the base class and then delegates
 * to it, so the result reflects the locale at call time.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.zenvevel.config.model.ZenveVelConfigWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import app.zenvevel.config.ZenveVelConfigSource
import publicfiles.FileFetcher

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = ZenveVelConfigSource::class,
    replaces = [ZenveVelConfigSource.ZenveVelConfigSourceImpl::class]
)
/**
 * Reads the pull-offers config through FileBackedDataSource and binds it in AppScope in place of
 * ZenveVelConfigSourceImpl. The prefix and suffix are fixed strings.
 */
class ZenveVelConfigRepository(
        assetsClient: AssetFileReader<ZenveVelConfigWrapperDTO>,
        netClient: FileFetcher<ZenveVelConfigWrapperDTO>,
        fileClient: FileClient<ZenveVelConfigWrapperDTO>,
        private val languageRepository: LanguageStore
) : FileBackedDataSource<ZenveVelConfigWrapperDTO>(assetsClient, netClient, fileClient), ZenveVelConfigSource {

    override val pathSuffix get() = "pull_offers_configV4.json"

    override val pathPrefix get() = "apps/SAN/"

    /**
     * Returns whatever the base class yields, including null; this override adds no fallback of
     * its own.
     */
    override fun get(): ZenveVelConfigWrapperDTO? {
        // The locale tag is read from LanguageStore on each call, so the prefix follows locale
        // changes made between loads.
        languageRepository.getLocaleTag().let { setLanguagePrefix(it) }
        return super.get()
    }

}
