/*
 * Gives a hosting fragment default helpers for real time offers: pairing offers with per-location
 * basket counts, splitting them by whether they render on a rounded shortcut, checking for banner
 * render types, and wrapping a navigation with an optional offer. The helpers depend only on their
 * arguments; the three properties are what an implementing fragment must supply.
 */
package com.calnono.one.gp.ui.feature.classic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.lanvodex.RealTimeOffer
import app.lanvodex.Render
import app.lanvodex.SwapCarouselOffer
import com.calnono.one.common.DorteNorLocation
import com.calnono.one.common.GPLocation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.gartaza.Offer
import com.calnono.one.domain.type.operative.AvailabilityType
import com.calnono.one.lanvodex.ui.RealTimeOfferView

/**
 * Exposes what the real time offers handling needs from the hosting fragment:
 * - The Real Time Offer listener.
 * - The Fragment itself.
 * - The child fragment manager of the Fragment.
 */
internal interface GpLanvoDexHost {

    val fragment: Fragment
    val lanvoDexView: RealTimeOfferView.FeedBackListener
    val childFragmentManager: FragmentManager

    fun zipOffersWithCounts(
        basketTotals: Map<GPLocation, Int>,
        offers: List<RealTimeOffer>
    ): Map<GPLocation, SwapCarouselOffer> {
        val result = mutableMapOf<GPLocation, SwapCarouselOffer>()
        // A location appears in the result only if it is in basketTotals and some offer matches
        // it, and the first matching offer wins. Example: totals {A=3, B=0} with offers at A and C
        // give {A → (offer A, 3)}.
        for ((location, count) in basketTotals) {
            val offer = offers.firstOrNull { it.location == location }
            if (offer != null) {
                result[location] = SwapCarouselOffer(
                    offer = offer, basketCount = count
                )
            }
        }
        return result
    }

    /**
     * Splits the offers in two groups: offers rendered on a rounded shortcut, and the rest.
     */
    fun partitionByRenderLocation(
        offers: Map<GPLocation, RealTimeOffer>
    ) = offers.values.partition { realTimeOffer ->
        realTimeOffer.location == DorteNorLocation.RenderOnRoundedShortcut ||
            realTimeOffer.location == DorteNorLocation.RenderOnRoundedShortcut2 ||
            realTimeOffer.location == DorteNorLocation.RenderOnRoundedShortcut3
    }

    fun isRealTimeOffer(offer: RealTimeOffer) = when (offer.renderType) {
        is Render.Banner2,
        is Render.ImageBanner,
        is Render.IconBanner -> true

        else -> false
    }

    /**
     * Passing an offer marks the navigation as priority; with null it is a plain available
     * navigation.
     */
    fun buildOfferNavigationOption(navigation: InternalNavigation, offer: Offer?) = NavigationOption(
        internalNavigation = navigation,
        availability = AvailabilityType.AVAILABLE,
        offer = offer,
        isPriorityNavigation = offer != null
    )
}
