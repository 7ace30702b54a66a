/*
 * Holds an in-memory list of feature flags that is filled with four boolean flags, all set to
 * true, when the repository is built. setFeatureFlag only replaces a flag whose key is already in
 * the list. get exposes the list itself, so callers see later replacements.
 */
package featureflags4

import app.config.SettingsStore
import injection.config.AppScope
import app.featureflag.AbstractFeatureFlag
import app.featureflag.FeatureFlag
import com.squareup.anvil.annotations.ContributesBinding
import featureflags2.FeatureFlagStore
import javax.inject.Inject

@AppScope
@ContributesBinding(AppScope::class)
class FeatureFlagRepository @Inject constructor(
    private val staticAppConfig: SettingsStore
) : FeatureFlagStore {
    /**
     * Shared mutable state for both methods; nothing here saves it, so it starts again from the
     * defaults with each new instance.
     */
    private val featureFlags = mutableListOf<FeatureFlag>()

    init {
        featureFlags.add(
            AbstractFeatureFlag.BooleanFlag(
                "Show new Personal area permission: true - enabled / false - disabled",
                true
            )
        )
        featureFlags.add(
            AbstractFeatureFlag.BooleanFlag(
                "Personal Area Photo Theme Selection Redesign: true - enabled / false - disabled",
                true
            )
        )
        featureFlags.add(
            AbstractFeatureFlag.BooleanFlag(
                "Show new Personal area configuration: true - enabled / false - disabled",
                true
            )
        )
        featureFlags.add(
            AbstractFeatureFlag.BooleanFlag(
                "Show new Personal area app information: true - enabled / false - disabled",
                true
            )
        )
    }

    override fun setFeatureFlag(featureFlag: FeatureFlag){
        // A flag whose key matches no entry is ignored, so this method cannot add new flags.
        val index = featureFlags.indexOfFirst { it.key == featureFlag.key }
        if (index != -1) {
            featureFlags.removeAt(index)
            // The replacement goes to the end of the list, so replacing a flag changes its
            // position in get.
            featureFlags.add(featureFlag)
        }
    }

    override fun get(): List<FeatureFlag> {
        // Returns the live list rather than a copy.
        return featureFlags
    }
}
