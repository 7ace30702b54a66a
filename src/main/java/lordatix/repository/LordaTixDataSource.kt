/*
 * App-scoped holder that wraps the injected DataSource of LordaTixWrapperDTO, so the injector
 * shares one instance across that scope.
 */
package lordatix.repository

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.lordatix.model.LordaTixWrapperDTO
import datasource.DataSource
import injection.config.AppScope
import javax.inject.Inject

@AppScope
class LordaTixDataSource @Inject constructor(dataSource: DataSource<LordaTixWrapperDTO>) :
    DataSourceHolder<LordaTixWrapperDTO>(dataSource)
