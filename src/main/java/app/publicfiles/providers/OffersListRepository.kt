/*
 * Supplies an OffersListDTO through the inherited FileBackedDataSource, and Anvil binds it as
 * OffersDataSource in place of the default. Unlike the sources with a fixed prefix, this one takes
 * its path prefix from the injected Keyed config.
 */
package app.publicfiles.providers

import app.assets.AssetFileReader
import app.locale2.LanguageStore
import app.storage3.FileClient
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.FileBackedDataSource
import injection.config.AppScope
import offers.list.Keyed
import offers.list.OffersDataSource
import publicfiles.FileFetcher

@AppScope
@ContributesBinding(
    AppScope::class,
    boundType = OffersDataSource::class,
    replaces = [OffersDataSource.OffersDataSourceImpl::class]
)
class OffersListRepository(
        assetsClient: AssetFileReader<OffersListDTO>,
        netClient: FileFetcher<OffersListDTO>,
        fileClient: FileClient<OffersListDTO>,
        private val languageRepository: LanguageStore,
        private val offersDataSourceConfig: Keyed
) : FileBackedDataSource<OffersListDTO>(assetsClient, netClient, fileClient), OffersDataSource {

    override val pathSuffix get() = "offersV4.xml"

    /**
     * This getter is evaluated on each access, so a key that changes at runtime is seen on the
     * next lookup.
     */
    override val pathPrefix get() = offersDataSourceConfig.getKey()

    override fun get(): OffersListDTO? {
        // The language prefix is refreshed from the locale before every load.
        languageRepository.getLocaleTag().let { setLanguagePrefix(it) }
        return super.get()
    }

}
