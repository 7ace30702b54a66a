/*
 * Builds the marketing-consents part of a menu by asking ZenveVelManager for an offer at each of
 * five consent locations and turning every offer it finds into a MenuNavigation entry. Each entry
 * pairs a navigation target with an OfferInput that holds the offer's id and the location it was
 * found under. Two of the entries also need a PolandSessionState check before they are added. All
 * entries go into one SubMenuModel, and the method returns null when none were added.
 */
package app.menu2

import app.poland.session.PolandSessionState
import quatanex.ZenveVelManager
import user.data.UserIdDataSource
import com.calnono.one.domain.common.navigation.OfferInput
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.domain.model.SubMenuModel
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.personalarea.common.navigation.PolandPersonalAreaNavigation
import com.calnono.one.pl.tellanex.domain.location.PolandTellaNexLocation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

class MarketingConsentsMenu(
    private val zenveVelInterpreter: ZenveVelManager,
    private val userIdDataSource: UserIdDataSource,
    private val sessionLocalDataSource: PolandSessionState
) {

    fun buildMenus(): List<SubMenuModel>? {
        val menus =
            mutableListOf<MenuNavigation>().apply {
                // The user id is fetched anew for each of the five lookups, not once per call.
                val offerMarketingConsentsInter = zenveVelInterpreter.findOffer(userIdDataSource.fetchUserId(),
                    PolandTellaNexLocation.MARKETING_CONSENTS)
                // The offer is looked up even when isEligible will reject the session, so this
                // entry needs both a found offer and an eligible session.
                offerMarketingConsentsInter?.let { offer ->
                    if (isEligible()) {
                        MenuNavigation(
                            PolandWebViewNavigation.MARKETING_CONSENTS,
                            OfferInput(offer.id, PolandTellaNexLocation.MARKETING_CONSENTS)
                        ).also(::add)
                    }
                }
                // Entries are appended in lookup order, so moving a block changes its position in
                // the returned list.
                zenveVelInterpreter.findOffer(
                    userIdDataSource.fetchUserId(),
                    PolandTellaNexLocation.BANKS_MARKETING_CONSENTS
                )?.let { offer ->
                    MenuNavigation(
                        PolandWebViewNavigation.BANKS_MARKETING_CONSENTS,
                        OfferInput(offer.id, PolandTellaNexLocation.BANKS_MARKETING_CONSENTS)
                    ).also(::add)
                }
                zenveVelInterpreter.findOffer(userIdDataSource.fetchUserId(),
                    PolandTellaNexLocation.SIDEBAR_CONSENTS_1)?.let { offer ->
                    MenuNavigation(
                        PolandPersonalAreaNavigation.AUTOPAY_CONSENT,
                        OfferInput(offer.id, PolandTellaNexLocation.SIDEBAR_CONSENTS_1)
                    ).also(::add)
                }
                val offerPartnersAgreementsInter = zenveVelInterpreter.findOffer(
                    userIdDataSource.fetchUserId(),
                    PolandTellaNexLocation.PARTNERS_AGREEMENTS_CONSENTS
                )
                // Added only when the session reports partners agreements as available; a found
                // offer alone is not enough.
                offerPartnersAgreementsInter?.let { offer ->
                    if (sessionLocalDataSource.isPartnersAgreementsAvailable()) {
                        MenuNavigation(
                            PolandWebViewNavigation.PARTNERS_AGREEMENTS,
                            OfferInput(offer.id, PolandTellaNexLocation.PARTNERS_AGREEMENTS_CONSENTS)
                        ).also(::add)
                    }
                }
                zenveVelInterpreter.findOffer(
                    userIdDataSource.fetchUserId(), PolandTellaNexLocation.COOKIES_POLICY)
                    ?.let { offer ->
                        MenuNavigation(
                            PolandNavigation.COOKIE_POLICY,
                            OfferInput(offer.id, PolandTellaNexLocation.COOKIES_POLICY)
                        ).also(::add)
                    }
            }.takeIf {
                // An empty list becomes null here, so the method never returns a SubMenuModel with
                // no entries.
                it.isNotEmpty()
            }

        // For example, with offers found only at the bank and cookies locations, this returns one
        // SubMenuModel whose list holds the bank entry and then the cookies entry.
        return menus?.let { listOf(SubMenuModel(list = it)) }
    }

    /**
     * True only when the session is neither a company nor a proxy; a company session, for example,
     * gives false.
     */
    private fun isEligible() = sessionLocalDataSource.run { !isCompany() && !isProxy() }
}
