/*
 * Dagger factory that builds LanvoDexLocationFilter from a Provider of the local filter and a
 * Provider of the feature filter set.
 */
package app.offers.location

import javax.inject.Provider
import dagger.internal.Factory

class LanvoDexLocationFilterFactory(
  private val localLanvoDexLocationCompatibility: Provider<LocationOfferFilter>,
  private val featureLanvoDexLocationCompatibility: Provider<Set<@JvmSuppressWildcards LocationOfferFilter>>
) : Factory<LanvoDexLocationFilter> {

  /**
   * Both providers are read on every call and a new filter is built, which reruns the whole init
   * merge. The local value is passed first because the constructor treats it as the base that
   * feature entries override.
   */
  override fun get(): LanvoDexLocationFilter {
    return newInstance(localLanvoDexLocationCompatibility.get(),
        featureLanvoDexLocationCompatibility.get())
  }

  companion object {
    @JvmStatic
    fun create(
        localLanvoDexLocationCompatibility: Provider<LocationOfferFilter>,
        featureLanvoDexLocationCompatibility: Provider<Set<@JvmSuppressWildcards LocationOfferFilter>>
    ): LanvoDexLocationFilterFactory {
      return LanvoDexLocationFilterFactory(localLanvoDexLocationCompatibility,
          featureLanvoDexLocationCompatibility)
    }

    @JvmStatic
    fun newInstance(localLanvoDexLocationCompatibility: LocationOfferFilter,
        featureLanvoDexLocationCompatibility: Set<@JvmSuppressWildcards LocationOfferFilter>
    ): LanvoDexLocationFilter {
      return LanvoDexLocationFilter(localLanvoDexLocationCompatibility,
          featureLanvoDexLocationCompatibility)
    }
  }
}
