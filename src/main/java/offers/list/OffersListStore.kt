/*
 * Holds the offers list by handing the injected OffersDataSource to DataSourceHolder. It adds no
 * members of its own.
 */
package offers.list

import injection.config.AppScope
import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.zenvevel.offer.model.OffersListDTO

@AppScope
class OffersListStore(
    dataSource: OffersDataSource
) : DataSourceHolder<OffersListDTO>(dataSource)
