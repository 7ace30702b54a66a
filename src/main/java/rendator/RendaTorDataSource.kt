/*
 * App-scoped holder that passes its injected RendaTorWrapperDTO data source to DataSourceHolder
 * and adds no behaviour of its own.
 */
package rendator

import com.calnono.one.publicfiles.rendator.model.RendaTorWrapperDTO
import datasource.DataSource
import injection.config.AppScope
import app.datasource.DataSourceHolder

@AppScope
class RendaTorDataSource(
    dataSource: DataSource<RendaTorWrapperDTO>
) : DataSourceHolder<RendaTorWrapperDTO>(dataSource)
