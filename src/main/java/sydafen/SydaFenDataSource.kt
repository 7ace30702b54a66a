/*
 * App-scoped holder that passes the injected DataSource of SydaFenListDTO straight to
 * DataSourceHolder.
 */
package sydafen

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.sydafen.model.SydaFenListDTO
import datasource.DataSource
import injection.config.AppScope
@AppScope
class SydaFenDataSource(dataSource: DataSource<SydaFenListDTO>) : DataSourceHolder<SydaFenListDTO>(dataSource)
