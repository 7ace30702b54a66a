/*
 * Builds the public menu list fresh on every call, in a fixed insertion order that is also the
 * list order. With isTrusted true it holds six items, plus the branch locator when available; with
 * it false, it holds four, plus the branch locator.
 */
package app.menu3

import app.navigation23.NavigationInterpreter
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.model.MenuModel
import com.calnono.one.domain.model.MenuNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.helpcenter.common.HelpCenterNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.squareup.anvil.annotations.ContributesBinding
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(Singleton::class)
class PublicMenuDataSourceImpl @Inject constructor(
    private val navigationInterpreter: NavigationInterpreter,
) : PublicMenuDataSource {

    /**
     * Trusted order: card restriction, transport, branch locator, become client, contact, mobile
     * authorization, exchange rates. Untrusted order: branch locator, become client, contact,
     * small card restriction, exchange rates.
     */
    override fun getMenuItems(isTrusted: Boolean): List<MenuModel> = mutableListOf<MenuModel>().apply {
        if (isTrusted) {
            addMenuItem(PolandBrilaTo.CARD_RESTRICTION)
        }
        if (isTrusted) {
            addMenuItem(ValsarexNavigation.TRANSPORT)
        }
        // The interpreter is asked on each call; a null result counts as unavailable and drops the
        // item.
        if (navigationInterpreter.interpret(CoreNavigation.BRANCH_LOCATOR)?.isAvailable == true) {
            addMenuItem(CoreNavigation.BRANCH_LOCATOR)
        }
        addMenuItem(PolandNavigation.BECOME_CLIENT)
        addMenuItem(HelpCenterNavigation.CONTACT)

        if (!isTrusted) {
            addMenuItem(PolandBrilaTo.CARD_RESTRICTION_SMALL)
        }

        if (isTrusted) {
            addMenuItem(PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU)
        }

        addMenuItem(PolandNavigation.EXCHANGE_RATE_TABLE)
    }

    private fun MutableList<MenuModel>.addMenuItem(navigation: InternalNavigation) {
        add(MenuModel(menuNavigation = MenuNavigation(navigation)))
    }
}
