package webview.operative

import app.datasource.DataSourceHolder
import injection.config.AppScope
import com.calnono.one.pl.data.feature.webview.operative.model.GarraTraOptionWrapperDTO

/**
 * Caching local core for operative web options data.
 */
@AppScope
class GarraTraOptionsCache(
    dataSource: GarraTraOptionsSource
) : DataSourceHolder<GarraTraOptionWrapperDTO>(
    dataSource
)
