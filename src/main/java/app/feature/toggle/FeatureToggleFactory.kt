/*
 * Dagger factory for FeatureToggleImpl. It holds no state, so create returns the object itself,
 * and each get builds a new instance.
 */
package app.feature.toggle

import app.feature.toggle.FeatureToggle.FeatureToggleImpl
import dagger.internal.Factory

object FeatureToggleFactory : Factory<FeatureToggleImpl> {
  override fun get(): FeatureToggleImpl = provideFeatureToggle()

  @JvmStatic
  fun create(): FeatureToggleFactory = FeatureToggleFactory

  @JvmStatic
  fun provideFeatureToggle(): FeatureToggleImpl = FeatureToggleImpl()
}
