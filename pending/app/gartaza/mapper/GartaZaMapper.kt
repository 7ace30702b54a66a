/*
 * Turns a list of GartaZaTipModel into two UI shapes. buildTipCards gives a section title followed
 * by one carousel, and each carousel entry opens the tip's offer through
 * CoreNavigation.OPEN_OFFER. toOfferTips wraps items that carry the offerId in a
 * SecurityZoneCarousel. Both keep the input order and map every tip without filtering.
 */
package app.gartaza.mapper

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.common.gartaza.GartaZaTipModel
import com.calnono.one.personalarea.ui.feature.welmeno.compose.CoreCarouselEntry
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoCoreCarousel
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoItem
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoNavigationAction
import com.calnono.one.personalarea.ui.feature.welmeno.compose.WelmeNoOptionTitle
import ids.SecurityZoneItemIds
import model.ItemOptions
import app.settings.model.WelmeNoSectionTitleTag
import resources.ResourceIds
import tips.SecurityZoneCarousel
import tips.SecurityZoneCarouselItem

/**
 * Always returns exactly two items, the title first and then the carousel. An empty receiver still
 * gives the title followed by an empty carousel.
 */
internal fun List<GartaZaTipModel>.buildTipCards(): List<WelmeNoItem> {
    return listOf(
        WelmeNoOptionTitle(
            title = ResourceIds.tips_title,
            titleTag = WelmeNoSectionTitleTag("tips"),
            id = SecurityZoneItemIds.TIPS
        ),
        WelmeNoCoreCarousel(
            items = map { tip ->
                CoreCarouselEntry.WelmeNoCoreCarouselItem(
                    imageKey = tip.icon,
                    title = tip.title,
                    description = tip.description,
                    navigationAction = WelmeNoNavigationAction(
                        internalNavigation = CoreNavigation.OPEN_OFFER,
                        offerByPass = OfferInput(offerId = tip.offerId)
                    ),
                    options = ItemOptions()
                )
            }
        )
    )
}

/**
 * Unlike buildTipCards, a null title or description becomes an empty string here through orEmpty.
 */
internal fun List<GartaZaTipModel>.toOfferTips(): SecurityZoneCarousel {
    return map { tip ->
        SecurityZoneCarouselItem(
            offerId = tip.offerId,
            imageKey = tip.icon,
            title = tip.title.orEmpty(),
            description = tip.description.orEmpty(),
            options = ItemOptions()
        )
    }.let { SecurityZoneCarousel(it) }
}
