/*
 * Resolves a location id to a GPLocation for the bottom banner. The class is contributed into an
 * app-scoped multibinding of GroupLocator implementations.
 */
package app.menu.bottombanner

import app.offers.domain.GroupLocator
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.calnono.one.menu.common.locations.TellaNexLocation
import com.squareup.anvil.annotations.ContributesMultibinding
import injection.config.AppScope
@ContributesMultibinding(scope = AppScope::class)
@AppScope
class BottomBannerLocationResolver : GroupLocator {
    /**
     * groupId is never read. Only the exact BannerOnBottom locationId matches; any other id yields
     * UnknownLocation, never null.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation =
        when (locationId) {
            TellaNexLocation.BannerOnBottom.locationId -> TellaNexLocation.BannerOnBottom
            else -> UnknownRTOLocation.UnknownLocation
        }
}
