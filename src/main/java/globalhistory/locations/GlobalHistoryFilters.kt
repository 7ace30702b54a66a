/*
 * Supplies the global history offer filter: at the HOME location, only the Render.IconBanner offer
 * type is listed as allowed. Anvil adds it to the app-scope set of location offer filters.
 */
package globalhistory.locations

import app.offers.location.LocationOfferFilter
import app.lanvodex.Render
import com.calnono.one.common.GPLocation
import com.calnono.one.pl.globalhistory.common.locations.GlobalHistoryLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import injection.config.AppScope
// isOfferAllowed comes from the interface's default implementation
@AppScope
@ContributesMultibinding(scope = AppScope::class)
internal class GlobalHistoryFilters @Inject constructor() : LocationOfferFilter {

  /**
   * Types are stored by simple class name, so entries compare against "IconBanner". Locations
   * missing from the map have no entry here.
   */
  private val filters: Map<GPLocation, Set<String>> =
    mapOf(GlobalHistoryLocation.HOME to setOf(Render.IconBanner::class.java.simpleName))

  override val allowedOfferTypes get() = filters
}
