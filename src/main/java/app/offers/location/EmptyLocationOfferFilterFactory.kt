/*
 * Dagger factory for DefaultLocationOfferFilter, which has no dependencies, so one shared object
 * serves as the factory.
 */
package app.offers.location

import dagger.internal.Factory

object EmptyLocationOfferFilterFactory : Factory<LocationOfferFilter.DefaultLocationOfferFilter> {

  override fun get(): LocationOfferFilter.DefaultLocationOfferFilter {
    return newInstance()
  }

  @JvmStatic
  fun create(): EmptyLocationOfferFilterFactory {
    // Returns the singleton itself, since there is no state to capture.
    return this
  }

  @JvmStatic
  fun newInstance(): LocationOfferFilter.DefaultLocationOfferFilter {
    return LocationOfferFilter.DefaultLocationOfferFilter()
  }
}
