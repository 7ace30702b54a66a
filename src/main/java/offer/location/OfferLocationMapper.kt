/*
 * Resolves a location id, within an offer group, to a GPLocation and is bound as the app's
 * GroupLocator. A lookup first asks the locator registered in the injected map under the group id.
 * It then tries the DorteNorLocation table in classicLocation, then the BasicGPLocation table in
 * basicLocation, and finally returns UnknownRTOLocation.UnknownLocation, so a call never yields
 * null. Only the map step uses the group id; both tables depend on the location id alone.
 */
package offer.location

import injection.config.AppScope
import app.common.kotlin.ApiMarker
import app.offers.domain.GroupLocator
import com.calnono.one.common.BasicGPLocation
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.common.UnknownRTOLocation
import com.squareup.anvil.annotations.ContributesBinding

/**
 * Anvil contributes this class as the binding for its GroupLocator supertype in the AppScope
 * component. The map it receives holds other GroupLocator instances, keyed by group id.
 */
@ContributesBinding(AppScope::class)
@AppScope
@ApiMarker
class OfferLocationMapper constructor(
    private val featureRealTimeOfferLocationMapper: Map<String, @JvmSuppressWildcards GroupLocator>,
) : GroupLocator {

    /**
     * When no locator is registered for groupId, the safe call gives null and the elvis chain
     * moves on. For example, with an empty map and a locationId equal to
     * DorteNorLocation.Carousel.locationId, the result is DorteNorLocation.Carousel, whatever the
     * group. An id present in both tables resolves to the DorteNorLocation member because
     * classicLocation runs first.
     */
    override fun findByLocationAndGroup(locationId: String, groupId: String): GPLocation {
        return featureRealTimeOfferLocationMapper[groupId]?.findByLocationAndGroup(
            locationId,
            groupId
        ) ?:
        classicLocation(locationId = locationId)
            ?: basicLocation(locationId = locationId)
            ?: UnknownRTOLocation.UnknownLocation
    }

    /**
     * Compares the id against each BasicGPLocation member's locationId in turn, using exact,
     * case-sensitive String equality, and returns the first hit. The else branch makes the result
     * nullable, which lets the caller's chain fall through to UnknownLocation. A member without a
     * branch here can resolve only through a group locator or classicLocation.
     */
    private fun basicLocation(locationId: String) = when (locationId) {
        BasicGPLocation.Carousel.locationId -> BasicGPLocation.Carousel
        BasicGPLocation.RenderOnShortcut.locationId -> BasicGPLocation.RenderOnShortcut
        BasicGPLocation.BannerUnderAccounts.locationId -> BasicGPLocation.BannerUnderAccounts
        BasicGPLocation.BannerUnderCards.locationId -> BasicGPLocation.BannerUnderCards
        BasicGPLocation.BannerBetweenTopAndBasket.locationId -> BasicGPLocation.BannerBetweenTopAndBasket
        BasicGPLocation.BannerUnderProducts.locationId -> BasicGPLocation.BannerUnderProducts
        BasicGPLocation.Interstitial.locationId -> BasicGPLocation.Interstitial
        BasicGPLocation.BottomSheetInterstitial.locationId -> BasicGPLocation.BottomSheetInterstitial
        BasicGPLocation.RenderOnRoundedShortcut.locationId -> BasicGPLocation.RenderOnRoundedShortcut
        BasicGPLocation.RenderOnRoundedShortcut2.locationId -> BasicGPLocation.RenderOnRoundedShortcut2
        BasicGPLocation.RenderOnRoundedShortcut3.locationId -> BasicGPLocation.RenderOnRoundedShortcut3
        BasicGPLocation.RenderIconMenu.locationId -> BasicGPLocation.RenderIconMenu
        BasicGPLocation.BannerOnFirstAccount.locationId -> BasicGPLocation.BannerOnFirstAccount
        BasicGPLocation.InterstitialStories.locationId -> BasicGPLocation.InterstitialStories
        else -> null
    }

    /**
     * Checked before basicLocation. Same rules apply: exact match, null when absent, and every
     * DorteNorLocation member that should resolve needs a branch.
     */
    private fun classicLocation(locationId: String) = when (locationId) {
        DorteNorLocation.Carousel.locationId -> DorteNorLocation.Carousel
        DorteNorLocation.RenderOnShortcut.locationId -> DorteNorLocation.RenderOnShortcut
        DorteNorLocation.BannerUnderBasketAccounts.locationId -> DorteNorLocation.BannerUnderBasketAccounts
        DorteNorLocation.BannerUnderBasketCards.locationId -> DorteNorLocation.BannerUnderBasketCards
        DorteNorLocation.BannerIntraBasketAccounts.locationId -> DorteNorLocation.BannerIntraBasketAccounts
        DorteNorLocation.BannerIntraBasketCards.locationId -> DorteNorLocation.BannerIntraBasketCards
        DorteNorLocation.Interstitial.locationId -> DorteNorLocation.Interstitial
        DorteNorLocation.BottomSheetInterstitial.locationId -> DorteNorLocation.BottomSheetInterstitial
        DorteNorLocation.RenderOnRoundedShortcut.locationId -> DorteNorLocation.RenderOnRoundedShortcut
        DorteNorLocation.RenderOnRoundedShortcut2.locationId -> DorteNorLocation.RenderOnRoundedShortcut2
        DorteNorLocation.RenderOnRoundedShortcut3.locationId -> DorteNorLocation.RenderOnRoundedShortcut3
        DorteNorLocation.RenderIconMenu.locationId -> DorteNorLocation.RenderIconMenu
        DorteNorLocation.BannerOnFirstAccount.locationId -> DorteNorLocation.BannerOnFirstAccount
        DorteNorLocation.InterstitialStories.locationId -> DorteNorLocation.InterstitialStories
        else -> null
    }
}
