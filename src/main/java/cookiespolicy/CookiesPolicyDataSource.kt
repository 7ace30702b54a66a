/*
 * Exposes the file-backed cookies policy config through DataSourceHolder, scoped to AppScope.
 */
package cookiespolicy

import injection.config.AppScope
import com.calnono.one.pl.data.feature.cookiespolicy.dto.CookiesPolicyConfigDTO
import app.datasource.DataSourceHolder
import javax.inject.Inject

@AppScope
class CookiesPolicyDataSource @Inject constructor(
    dataSource: CookiesPolicyRepository
) : DataSourceHolder<CookiesPolicyConfigDTO>(dataSource)
