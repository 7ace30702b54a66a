/*
 * Supplies the app-scoped FeatureConfig binding, and its isEnabled always reports true because the
 * flag is a fixed private constant.
 */
package featureflags

import injection.config.AppScope
import com.squareup.anvil.annotations.ContributesBinding
import config.feature.FeatureConfig
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class DefaultEnabledFeature @Inject constructor() : FeatureConfig {

    private val enabled = true

    override val isEnabled: Boolean
        get() = enabled
}
