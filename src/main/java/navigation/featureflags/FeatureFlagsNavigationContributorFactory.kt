/*
 * Singleton Dagger factory for FeatureFlagsNavigationContributor. get and
 * provideFeatureFlagsNavigationContributor create a new contributor on each call, while
 * getInstance returns this single factory object.
 */
package navigation.featureflags

import annotations.MethodMarker
import dagger.internal.Factory

object FeatureFlagsNavigationContributorFactory : Factory<FeatureFlagsNavigationContributor> {

    override fun get(): FeatureFlagsNavigationContributor {
        return provideFeatureFlagsNavigationContributor()
    }

    @JvmStatic
    @MethodMarker
    fun provideFeatureFlagsNavigationContributor(): FeatureFlagsNavigationContributor {
        return FeatureFlagsNavigationContributor()
    }

    @JvmStatic
    @MethodMarker
    fun getInstance(): FeatureFlagsNavigationContributorFactory {
        return this
    }
}
