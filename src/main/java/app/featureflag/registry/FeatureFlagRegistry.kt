/*
 * Merges a country store and a core store into one view served as both FeatureFlagRepository and
 * FeatureFlagReader. A write goes to both stores, and each store decides whether to accept the
 * key. A read rebuilds the merged, key-sorted list on every call, and isEnabled finds the key
 * there and reads its Boolean.
 */
package app.featureflag.registry

import app.featureflag.FeatureFlag
import app.featureflag.AbstractFeatureFlag
import app.featureflag.FeatureFlagReader
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import featureflags2.FeatureFlagRepository
import featureflags2.FeatureFlagStore

@AppScope
@ContributesBinding(
    scope = AppScope::class,
    boundType = FeatureFlagRepository::class,
)
@ContributesBinding(
    scope = AppScope::class,
    boundType = FeatureFlagReader::class,
)
class FeatureFlagRegistry(
    private val countryFeatureFlagsDataSource: FeatureFlagStore,
    private val coreFeatureFlagsDataSource: FeatureFlagStore
) : FeatureFlagRepository, FeatureFlagReader {

    override fun setFeatureFlag(featureFlag: FeatureFlag) {
        countryFeatureFlagsDataSource.setFeatureFlag(featureFlag)
        coreFeatureFlagsDataSource.setFeatureFlag(featureFlag)
    }

    // Country flags replace core flags with the same key
    override fun getFeatureFlags(): List<FeatureFlag> {
        // Converting to a set also drops repeated core BooleanFlag keys, because their equality
        // uses only the key.
        val list = coreFeatureFlagsDataSource.get().toMutableSet()
        countryFeatureFlagsDataSource.get().forEach { countryFlag ->
            list.removeIf { it.key == countryFlag.key }
            list.add(countryFlag)
        }
        return list.toList().sorted()
    }

    override fun isEnabled(key: String): Boolean {
        // A missing key gives null, and a non-Boolean flag fails the cast; both throw, and the
        // catch turns the result into false.
        return try {
            (findFlag(key) as AbstractFeatureFlag.BooleanFlag).boolean
        } catch (e: Throwable) {
            false
        }
    }

    fun findFlag(key: String): FeatureFlag? =
        getFeatureFlags().find { it.key == key }
}
