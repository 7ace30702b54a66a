/*
 * Contract for writing one feature flag and reading all flags back.
 */
package featureflags2

import app.featureflag.FeatureFlag

interface FeatureFlagRepository {
    fun setFeatureFlag(featureFlag: FeatureFlag)

    fun getFeatureFlags(): List<FeatureFlag>
}
