/*
 * Builds one table of which offer render types may appear at each screen location, for use by
 * LocationOfferFilter.isOfferAllowed. The table starts as a copy of the injected local filter's
 * map, then every feature filter's entries are written over it, and finally init assigns a fixed
 * list of locations. Each write replaces the whole set for its key rather than merging. Values are
 * the simple class names of Render types, the same form isOfferAllowed derives from an offer's
 * renderType, so an entry and an offer match only when those names are equal.
 */
package app.offers.location

import app.common.kotlin.ApiMarker
import app.lanvodex.Render
import com.calnono.one.common.BasicGPLocation
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.GPLocation
import com.squareup.anvil.annotations.ContributesBinding
import injection.config.AppScope
import javax.inject.Inject

/**
 * With AppScope the merged table is built once per scope component, and ContributesBinding offers
 * this class as the LocationOfferFilter binding in that scope.
 */
@AppScope
@ContributesBinding(AppScope::class)
@ApiMarker
class LanvoDexLocationFilter @Inject constructor(
    private val localLanvoDexLocationCompatibility: LocationOfferFilter,
    private val featureLanvoDexLocationCompatibility: Set<@JvmSuppressWildcards LocationOfferFilter>,
) : LocationOfferFilter {
    /**
     * Declared before the init block, so Kotlin has already copied the local map when the writes
     * below run. toMutableMap makes a new map, so these writes leave the local filter's own map as
     * it was.
     */
    override val allowedOfferTypes: MutableMap<GPLocation, Set<String>> =
        localLanvoDexLocationCompatibility.allowedOfferTypes.toMutableMap()

    // Feature entries override the local ones; the fixed entries below override both.
    init {
        // Worked case: if the local map gives BasicGPLocation.Carousel {ImageBanner} and a feature
        // filter gives it {Banner2}, the entry becomes {Banner2}. The fixed write further down
        // then sets it to the four names Carrousel, ImageBanner, IconBanner and Banner2. When two
        // feature filters name the same location, the one iterated last wins, which depends on the
        // Set's iteration order.
        featureLanvoDexLocationCompatibility.flatMap { it.allowedOfferTypes.entries }
            .forEach { (location, offerTypes) ->
                allowedOfferTypes[location] = offerTypes
            }
        // Locations not assigned in this fixed list keep whatever the local or feature filters
        // gave them. A location with no entry anywhere makes isOfferAllowed return null.
        allowedOfferTypes[DorteNorLocation.BannerUnderBasketCards] = setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[DorteNorLocation.BannerUnderBasketAccounts] = setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        // Shortcut slots allow only SwapCarrousel and ImageBanner, so an offer rendered as
        // Carrousel or IconBanner is refused here even though the banner slots above accept it.
        allowedOfferTypes[DorteNorLocation.RenderOnShortcut] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName
        )
        allowedOfferTypes[DorteNorLocation.Carousel] = setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[DorteNorLocation.BannerIntraBasketAccounts] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[DorteNorLocation.BannerIntraBasketCards] = setOf(
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        // Interstitial slots take a single render type, so any other offer type yields false for
        // them.
        allowedOfferTypes[DorteNorLocation.Interstitial] = setOf(
            Render.Interstitial::class.java.simpleName,
        )
        allowedOfferTypes[DorteNorLocation.BottomSheetInterstitial] = setOf(
            Render.Interstitial::class.java.simpleName,
        )
        allowedOfferTypes[DorteNorLocation.RenderIconMenu] = setOf(
            Render.Banner2::class.java.simpleName,
        )
        allowedOfferTypes[DorteNorLocation.BannerOnFirstAccount] = setOf(
            Render.IconBanner::class.java.simpleName,
        )
        allowedOfferTypes[DorteNorLocation.InterstitialStories] = setOf(
            Render.InterstitialCarrousel::class.java.simpleName,
        )
        // The three rounded shortcut variants share the same three-name set.
        allowedOfferTypes[DorteNorLocation.RenderOnRoundedShortcut] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[DorteNorLocation.RenderOnRoundedShortcut2] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[DorteNorLocation.RenderOnRoundedShortcut3] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        // The same sets are then assigned to the BasicGPLocation counterparts of the locations
        // above.
        allowedOfferTypes[BasicGPLocation.Interstitial] = setOf(
            Render.Interstitial::class.java.simpleName,
        )
        allowedOfferTypes[BasicGPLocation.BottomSheetInterstitial] = setOf(
            Render.Interstitial::class.java.simpleName,
        )
        allowedOfferTypes[BasicGPLocation.RenderOnRoundedShortcut] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.RenderOnRoundedShortcut2] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.RenderOnRoundedShortcut3] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.Carousel] = setOf(
            Render.Carrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        // Banner slots under accounts, cards and products, and between top and basket, accept the
        // three banner types but not Carrousel.
        allowedOfferTypes[BasicGPLocation.BannerUnderAccounts] = setOf(
            Render.IconBanner::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.BannerUnderCards] = setOf(
            Render.IconBanner::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.BannerBetweenTopAndBasket] = setOf(
            Render.IconBanner::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.BannerUnderProducts] = setOf(
            Render.IconBanner::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.Banner2::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.RenderOnShortcut] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.RenderOnRoundedShortcut] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.RenderOnRoundedShortcut2] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        allowedOfferTypes[BasicGPLocation.RenderOnRoundedShortcut3] = setOf(
            Render.SwapCarrousel::class.java.simpleName,
            Render.ImageBanner::class.java.simpleName,
            Render.IconBanner::class.java.simpleName
        )
        // RenderIconMenu accepts only Banner2, and BannerOnFirstAccount below accepts only
        // IconBanner.
        allowedOfferTypes[BasicGPLocation.RenderIconMenu] = setOf(
            Render.Banner2::class.java.simpleName,
        )
        allowedOfferTypes[BasicGPLocation.BannerOnFirstAccount] = setOf(
            Render.IconBanner::class.java.simpleName,
        )
        allowedOfferTypes[BasicGPLocation.InterstitialStories] = setOf(
            Render.InterstitialCarrousel::class.java.simpleName,
        )
    }
}
