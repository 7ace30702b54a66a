/*
 * Exposes the ribbon and what's-new data source through DataSourceHolder and adds no behavior of
 * its own.
 */
package app.ribbon

import app.datasource.DataSourceHolder
import com.calnono.one.pl.data.feature.ribbonandwhatsnew.dto.RibbonAndWhatsNewDTO
import injection.config.AppScope
@AppScope
class RibbonAndWhatsNewRepository(
    dataSource: RibbonAndWhatsNewDataSource
) : DataSourceHolder<RibbonAndWhatsNewDTO>(
    dataSource
)
