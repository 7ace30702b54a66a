/*
 * App-scoped repository that wraps a tricks DataSource and adds nothing beyond DataSourceHolder.
 */
package app.tricks

import injection.config.AppScope
import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.financing.tricks.model.TricksWrapperDTO
import datasource.DataSource

@AppScope
class TricksRepository(dataSource: DataSource<TricksWrapperDTO>) :
    DataSourceHolder<TricksWrapperDTO>(dataSource)
