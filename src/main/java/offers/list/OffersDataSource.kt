/*
 * Defines the offers-list source as a DataSource of OffersListDTO. Anvil binds the nested
 * implementation to this interface in AppScope. The implementation extends FileBackedDataSource,
 * passing null for all three constructor arguments.
 */
package offers.list

import injection.config.AppScope
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource

interface OffersDataSource : DataSource<OffersListDTO> {
    @AppScope
    @ContributesBinding(boundType = OffersDataSource::class, scope = AppScope::class)
    class OffersDataSourceImpl protected constructor() :
        FileBackedDataSource<OffersListDTO>(null, null, null), OffersDataSource {

        override val pathSuffix: String get() = throw AbstractMethodError()

        override val pathPrefix: String get() = throw AbstractMethodError()
    }
}
