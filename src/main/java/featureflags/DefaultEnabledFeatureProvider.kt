/*
 * A Dagger Factory that builds DefaultEnabledFeature objects, while invoke simply returns this
 * single provider object.
 */
package featureflags

import annotations.MethodMarker
import dagger.internal.Factory

object DefaultEnabledFeatureProvider : Factory<DefaultEnabledFeature> {

    @MethodMarker
    @JvmStatic
    operator fun invoke(): DefaultEnabledFeatureProvider {
        return this
    }

    @MethodMarker
    @JvmStatic
    fun provideFeature(): DefaultEnabledFeature {
        return DefaultEnabledFeature()
    }

    /**
     * Delegates to provideFeature, so each call constructs a new instance.
     */
    override fun get(): DefaultEnabledFeature {
        return provideFeature()
    }
}
