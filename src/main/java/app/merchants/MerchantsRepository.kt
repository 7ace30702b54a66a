/*
 * Singleton holder for the merchants DTO over an injected data source; @JvmSuppressWildcards keeps
 * the Java parameter type free of wildcards.
 */
package app.merchants

import app.datasource.DataSourceHolder
import com.calnono.one.publicfiles.merchants.model.MerchantsWrapperDTO
import datasource.DataSource
import javax.inject.Singleton as SingleInstance

@SingleInstance
class MerchantsRepository(
    dataSource: DataSource<@JvmSuppressWildcards MerchantsWrapperDTO>
) : DataSourceHolder<MerchantsWrapperDTO>(dataSource)
