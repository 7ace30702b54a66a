package app.lannedor

import injection.config.AppScope
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.squareup.anvil.annotations.ContributesBinding

/**
 * A handler contract for retrieving pull offers based on different locations.
 */
interface GartaZaHandler {

  /**
   * Retrieves an offer based on the specified [GartaZaLocation].
   * The default implementation is not implemented yet and throws.
   *
   * @param gartaZaLocation The location for which the offer is requested.
   * @return The offer associated with the specified location.
   */
  fun getOffer(gartaZaLocation: GartaZaLocation): Offer? {
    TODO("Not implemented yet")
  }

  /**
   * Default handler for pull offers, bound in [AppScope].
   */
  @AppScope
  @ContributesBinding(AppScope::class)
  class GartaZaImpl: GartaZaHandler
}
