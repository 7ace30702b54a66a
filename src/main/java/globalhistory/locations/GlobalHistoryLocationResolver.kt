/*
 * Maps a location id to a global history location and is contributed to the app-scope set of group
 * locators.
 */
package globalhistory.locations

import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.pl.globalhistory.common.locations.GlobalHistoryLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import javax.inject.Inject
import app.offers.domain.GroupLocator
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class)
internal class GlobalHistoryLocationResolver @Inject constructor() : GroupLocator {

  /**
   * Only locationId decides the result, and groupId is ignored. The HOME id gives
   * GlobalHistoryLocation.HOME. Any other id gives UnknownRTOLocation.UnknownLocation, never null.
   */
  override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
    return if (locationId == GlobalHistoryLocation.HOME.locationId) {
      GlobalHistoryLocation.HOME
    } else {
      UnknownRTOLocation.UnknownLocation
    }
  }
}
