/*
 * Static installer that adds the about-partner menu and the articles navigation, the latter with
 * false as its second argument, to an offer screen.
 */
package eu.pelravex.vas.standalone.events_tickets

import annotations.MethodMarker
import eu.pelravex.vas.actions.AboutPartnerMenu
import eu.pelravex.vas.article2.ArticlesNavigation
import eu.pelravex.vas.impl.BaseOfferActivity

class EventsSearchSetup {
    companion object EventsSearchInstaller {
        @MethodMarker
        @JvmStatic
        fun setup(screen: BaseOfferActivity) {
            AboutPartnerMenu.showAboutPartner(screen)
            ArticlesNavigation.showArticles(screen, false)
        }
    }
}
