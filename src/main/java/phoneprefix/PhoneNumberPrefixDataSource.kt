/*
 * Exposes PhoneNumberPrefixConfigRepository through DataSourceHolder, typed to the prefix
 * configuration DTO.
 */
package phoneprefix

import com.calnono.one.pl.data.feature.phoneprefix.dto.PhoneNumberPrefixConfigDTO
import injection.config.AppScope
import app.datasource.DataSourceHolder

@AppScope
class PhoneNumberPrefixDataSource(
        dataSource: PhoneNumberPrefixConfigRepository
) : DataSourceHolder<PhoneNumberPrefixConfigDTO>(dataSource)
