/*
 * Dagger factory object for DefaultFeatureConfig. get() delegates to the static provider, and that
 * provider constructs a new instance on each call.
 */
package config.feature

import annotations.MethodMarker
import dagger.internal.Factory

object FeatureConfigProvider : Factory<FeatureConfig.DefaultFeatureConfig> {
    @JvmStatic
    @MethodMarker
    fun provideFeatureConfig(): FeatureConfigProvider {
        return this
    }

    @JvmStatic
    @MethodMarker
    fun provideDefaultFeatureConfig(): FeatureConfig.DefaultFeatureConfig {
        return FeatureConfig.DefaultFeatureConfig()
    }

    /**
     * Scoping to a single shared instance, if any, comes from the surrounding component, not from
     * this method.
     */
    override fun get(): FeatureConfig.DefaultFeatureConfig {
        return provideDefaultFeatureConfig()
    }
}
