/*
 * Factory for FeatureFlagRegistry built from two FeatureFlagStore providers. get pulls a store
 * from each provider on every call and builds a new registry. Whether separate registries share
 * store instances depends on how those providers are scoped.
 */
package app.featureflag.registry

import annotations.MethodMarker
import javax.inject.Provider
import featureflags2.FeatureFlagStore
import dagger.internal.Factory

/**
 * Argument order matters: the country store comes first and the core store second. Swapped stores
 * would let core flags override country ones in getFeatureFlags.
 */
class FeatureFlagRegistryProvider(
    private val countryFeatureFlagsDataSource: Provider<FeatureFlagStore>,
    private val coreFeatureFlagsDataSource: Provider<FeatureFlagStore>,
) : Factory<FeatureFlagRegistry> {
    override fun get(): FeatureFlagRegistry =
        build(countryFeatureFlagsDataSource.get(), coreFeatureFlagsDataSource.get())

    companion object {
        @MethodMarker
        @JvmStatic
        fun create(
            countryFeatureFlagsDataSource: Provider<FeatureFlagStore>,
            coreFeatureFlagsDataSource: Provider<FeatureFlagStore>,
        ): FeatureFlagRegistryProvider = FeatureFlagRegistryProvider(countryFeatureFlagsDataSource, coreFeatureFlagsDataSource)

        @MethodMarker
        @JvmStatic
        fun build(countryFeatureFlagsDataSource: FeatureFlagStore, coreFeatureFlagsDataSource: FeatureFlagStore): FeatureFlagRegistry =
            FeatureFlagRegistry(countryFeatureFlagsDataSource, coreFeatureFlagsDataSource)
    }
}
