package app.navigation26

import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.presentation.navigation.NavigationRouter

/**
 * Provides the router used to show the pull offers of navigation options.
 */
interface NavigationOptionProvider {

  /**
   * The router for navigating to different parts of the application.
   */
  val navigator: NavigationRouter

  /**
   * Shows the pull offer associated with the provided navigation option and pull offer location.
   *
   * @param navigationOption The navigation option.
   * @param gartaZaLocation The location of the pull offer.
   * @return Unit if the option has an offer, null otherwise.
   */
  fun showGartaZa(navigationOption: NavigationOption, gartaZaLocation: GartaZaLocation) = navigationOption.offer?.let {
    // Reached only when the option has an offer. Without one, the router is never called and the
    // result is null. Otherwise the offer id and the caller's location are passed on.
    navigator.processOffer(
      offerId = it.id,
      attachedOfferLocation = gartaZaLocation
    )
  }
}
