/*
 * Feature flags and a retry limit exposed as interface defaults. DefaultFeatureConfig keeps all of
 * them and is bound as the AppScope FeatureConfig.
 */
package config.feature

import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
interface FeatureConfig {
    val isEnabled: Boolean
        get() = true

    val isVisible: Boolean
        get() = true

    val maxRetries: Int
        get() = 20

    /**
     * Anvil binds this class as the FeatureConfig implementation within AppScope.
     */
    @ContributesBinding(AppScope::class)
    @AppScope
    class DefaultFeatureConfig : FeatureConfig
}
