/*
 * Declares the loading-tips data source as a DataSource of LoadingTipsWrapperDTO. Its
 * FileBackedDataSource-based implementation is bound by Anvil to the LoadingTipsProvider type in
 * AppScope.
 */
package loadingtips

import com.calnono.one.publicfiles.loadingtips.model.LoadingTipsWrapperDTO
import com.squareup.anvil.annotations.ContributesBinding
import datasource.DataSource
import datasource.FileBackedDataSource
import injection.config.AppScope
interface LoadingTipsProvider : DataSource<LoadingTipsWrapperDTO> {

    /**
     * Because of boundType, injection sites request the interface, not this class.
     */
    @AppScope
    @ContributesBinding(AppScope::class, boundType = LoadingTipsProvider::class)
    class LoadingTipsProviderImpl protected constructor() : LoadingTipsProvider,
        FileBackedDataSource<LoadingTipsWrapperDTO>(null, null, null) {

        override val pathSuffix: String get() = throw AbstractMethodError()

        override val pathPrefix: String get() = throw AbstractMethodError()
    }
}
