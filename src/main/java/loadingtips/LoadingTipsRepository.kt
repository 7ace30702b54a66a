/*
 * Wraps the injected LoadingTipsProvider in a DataSourceHolder, making an AppScope repository of
 * loading tips.
 */
package loadingtips

import com.calnono.one.publicfiles.loadingtips.model.LoadingTipsWrapperDTO
import injection.config.AppScope
import app.datasource.DataSourceHolder

@AppScope
class LoadingTipsRepository(
    dataSource: LoadingTipsProvider
) : DataSourceHolder<LoadingTipsWrapperDTO>(dataSource)
