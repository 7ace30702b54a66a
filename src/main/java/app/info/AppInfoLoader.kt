/*
 * Exposes application info from AppInfoSource through an app-scoped DataSourceHolder.
 */
package app.info

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.app.info.model.AppInfoListDTO
import injection.config.AppScope
@AppScope
class AppInfoLoader(
    dataSource: AppInfoSource
) : DataSourceHolder<AppInfoListDTO>(dataSource)
