package privacypolicy

import app.datasource.DataSourceHolder
import com.calnono.one.pl.data.feature.privacypolicy.dto.PrivacyPolicyConfigDTO

/**
 * Holds privacy policy config loaded through PrivacyPolicyLoader via DataSourceHolder.
 */
@L20.b_2
class PrivacyPolicyRepository(dataSource: PrivacyPolicyLoader) : DataSourceHolder<PrivacyPolicyConfigDTO>(dataSource)
