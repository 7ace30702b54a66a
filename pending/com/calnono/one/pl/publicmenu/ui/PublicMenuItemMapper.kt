/*
 * Turns menu models into public menu cards for the screen. toMenuCard switches on the model's
 * navigation target and picks four things: a card size (small, medium, big or banner), an icon or
 * drawable, a localized title, and a click action that carries the same target plus a tagging
 * prefix. Targets it does not list yield null. toMenuItem builds a SydaFenType3 tile from a tip
 * wrapper and turns the tip image into an absolute URL through the image manager. Both methods
 * only read the two injected helpers, so one mapper can serve any number of calls in any order.
 */
package com.calnono.one.pl.publicmenu.ui

import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.model.MenuModel
import com.calnono.one.domain.tagging.PublicMenuTag
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.publicmenu.tag.PolandPublicMenuTag.SummaryItems
import com.calnono.one.presentation.manager.image.ImageManager
import com.calnono.one.publicmenu.ui.PublicMenuResourceIds
import com.calnono.one.publicmenu.ui.compose.PublicMenuAction
import com.calnono.one.publicmenu.ui.compose.PublicMenuBannerItem
import com.calnono.one.publicmenu.ui.compose.PublicMenuBigItem
import com.calnono.one.publicmenu.ui.compose.PublicMenuItem
import com.calnono.one.publicmenu.ui.compose.PublicMenuMediumItem
import com.calnono.one.publicmenu.ui.compose.PublicMenuSmallItem
import com.calnono.one.publicmenu.ui.compose.SydaFenType3
import drawables.DrawableIds
import app.ids3.IconKeys
import app.zenvevel.ZenveVelTipWrapper
import app.resources5.LocalizedStrings
import resources.ResourceIds

/**
 * Holds the string loader used for every card title and the image manager used only by toMenuItem;
 * it keeps no state of its own between calls.
 */
class PublicMenuItemMapper(
    private val stringLoader: LocalizedStrings,
    private val imageManager: ImageManager
) {
    /**
     * Returns null for any navigation target other than the eleven listed below, so callers must
     * filter nulls out before rendering. Every branch copies menuNavigation.navigation into the
     * action, so a click routes to the same target that selected the card.
     */
    fun toMenuCard(menuModel: MenuModel): PublicMenuItem? = with(menuModel) {
        // Inside the with block, menuNavigation is the model's own field. The when compares by
        // equality, so if two listed targets were ever equal, the first branch would win.
        when (menuNavigation.navigation) {
            PolandNavigation.CHANGE_USER -> {
                PublicMenuSmallItem(
                    imageKey = IconKeys.CHANGE_USER,
                    title = stringLoader.getString(ResourceIds.changeCountry),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.CHANGE_USER.item
                    )
                )
            }
            // INFORMATION and INFORMATION_SMALL share icon, title and tag prefix; the only
            // difference is a medium card here and a small card in the next branch.
            PolandNavigation.INFORMATION -> {
                PublicMenuMediumItem(
                    imageKey = IconKeys.INFORMATION,
                    title = stringLoader.getString(ResourceIds.notice),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.INFORMATION.item
                    )
                )
            }
            PolandNavigation.INFORMATION_SMALL -> {
                PublicMenuSmallItem(
                    imageKey = IconKeys.INFORMATION,
                    title = stringLoader.getString(ResourceIds.notice),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.INFORMATION.item
                    )
                )
            }
            // TRANSPORT belongs to ValsarexNavigation, not PolandNavigation. The when branches
            // match by equality, so targets from different navigation types can be listed side by
            // side.
            ValsarexNavigation.TRANSPORT -> {
                PublicMenuMediumItem(
                    imageKey = DrawableIds.TRANSPORT,
                    title = stringLoader.getString(ResourceIds.buyTransportTicket),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.TRANSPORT.item
                    )
                )
            }
            PolandNavigation.EXCHANGE_RATE_TABLE -> {
                PublicMenuBigItem(
                    imageKey = DrawableIds.EXCHANGE_RATE_TABLE,
                    title = stringLoader.getString(ResourceIds.exchangeRatesTable),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.EXCHANGE_RATE_TABLE.item
                    )
                )
            }
            // The only branch that supplies a banner image and an explicit trackEventName. The
            // other branches omit that argument and get PublicMenuAction's default for it.
            CoreNavigation.BRANCH_LOCATOR -> {
                PublicMenuBannerItem(
                    image = PublicMenuResourceIds.branchLocatorBanner,
                    imageKey = IconKeys.BRANCH_LOCATOR,
                    title = stringLoader.getString(ResourceIds.branchesAndAtm),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        trackEventName = PublicMenuTag.PublicMenu.Event.CLICK_ATM_BRANCH_LOCATOR.eventName,
                        tagIDPrefix = SummaryItems.BRANCH_LOCATOR.item
                    )
                )
            }
            PolandNavigation.BECOME_CLIENT -> {
                PublicMenuMediumItem(
                    imageKey = DrawableIds.BECOME_CLIENT,
                    title = stringLoader.getString(ResourceIds.wantToBecomeClient),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.BECOME_CLIENT.item
                    )
                )
            }
            HelpCenterNavigation.CONTACT -> {
                PublicMenuMediumItem(
                    imageKey = DrawableIds.CONTACT,
                    title = stringLoader.getString(ResourceIds.contact),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.CONTACT.item
                    )
                )
            }
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU -> {
                PublicMenuBigItem(
                    imageKey = DrawableIds.MOBILE_AUTHORIZATION,
                    title = stringLoader.getString(ResourceIds.mobileAuthorizationSettings),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.MOBILE_AUTHORIZATION.item
                    )
                )
            }
            // Both card restriction targets reuse the same drawable, title and tag prefix, so the
            // tag prefix alone cannot tell the two cards apart.
            PolandBrilaTo.CARD_RESTRICTION -> {
                PublicMenuMediumItem(
                    imageKey = DrawableIds.CARD_RESTRICTION,
                    title = stringLoader.getString(ResourceIds.cardUseRestrictions),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.CARD_RESTRICTION.item
                    )
                )
            }
            PolandBrilaTo.CARD_RESTRICTION_SMALL -> {
                PublicMenuBigItem(
                    imageKey = DrawableIds.CARD_RESTRICTION,
                    title = stringLoader.getString(ResourceIds.cardUseRestrictions),
                    action = PublicMenuAction(
                        navigation = menuNavigation.navigation,
                        tagIDPrefix = SummaryItems.CARD_RESTRICTION.item
                    )
                )
            }
            else -> null
        }
    }

    /**
     * Unlike toMenuCard, this never returns null. A tip without menuNavigation still yields a
     * tile, and its action gets null navigation and null input data, so the click handler must
     * cope with both being absent.
     */
    fun toMenuItem(it: ZenveVelTipWrapper): SydaFenType3 =
        SydaFenType3(
            image = imageManager.toAbsoluteUrl(it.tipModel.image),
            title = it.tipModel.title,
            action = PublicMenuAction(it.menuNavigation?.navigation, it.menuNavigation?.navigationInputData)
        )
}
