/*
 * A FeatureFlag whose isEnabled() always returns true. Anvil binds it in AppScope in place of
 * FeatureFlag.FeatureFlagImpl.
 */
package app.dordevan

import injection.config.AppScope
import app.featureflags.FeatureFlag
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    replaces = [FeatureFlag.FeatureFlagImpl::class],
)
class AlwaysEnabledBlikOcAlias @Inject constructor() : FeatureFlag {
    override fun isEnabled(): Boolean = true
}
