package zensabex

import app.datasource.DataSourceHolder
import com.calnono.one.pl.data.remote.helpcenter.zensabex.dto.ZensaBexConfigDto
import injection.config.AppScope
/**
 * Binds DataSourceHolder to the online advisor config source, which its callers load and read.
 */
@AppScope
class ZensaBexConfigRepository(
    dataSource: ZensaBexConfigSource
) : DataSourceHolder<ZensaBexConfigDto>(dataSource) {
    /** Loads the config from the given environment base (file or network, as the source does). */
    fun saveBaseUrl(baseUrl: String) = load(baseUrl)

    fun getConfig(): ZensaBexConfigDto? = data
}
