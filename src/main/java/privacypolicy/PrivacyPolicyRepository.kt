/*
 * Makes the privacy policy configuration available by passing the PrivacyPolicyLoader to the
 * DataSourceHolder base class.
 */
package privacypolicy

import app.datasource.DataSourceHolder
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO

@injection.config.AppScope
internal class PrivacyPolicyRepository(dataSource: PrivacyPolicyLoader) : DataSourceHolder<PrivacyPolicyConfigDTO>(dataSource)
