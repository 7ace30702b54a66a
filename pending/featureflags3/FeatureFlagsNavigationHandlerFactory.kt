/*
 * Dagger factory for FeatureFlagsNavigationHandler, which has no dependencies: create returns this
 * singleton object, and get builds a new handler on every call.
 */
package featureflags3

import dagger.internal.Factory
import annotations.MethodMarker

object FeatureFlagsNavigationHandlerFactory : Factory<FeatureFlagsNavigationHandler>{

    override fun get() = provideHandler()

    @MethodMarker
    @JvmStatic
    fun create() = this

    @MethodMarker
    @JvmStatic
    fun provideHandler() = FeatureFlagsNavigationHandler()
}
