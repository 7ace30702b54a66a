/*
 * Holds fixed groups of navigation targets used as shortcuts, keyed by context: home, payments,
 * contactless, insurance and account. Every getter builds a new list on each call and keeps no
 * state. The reserved and fallback groups are empty.
 */
package app.navigation16

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import injection.config.AppScope
@AppScope
class NavigationGroups {
    /**
     * The home and payment groups both end with the same transport target, so it shows in both
     * places.
     */
    fun getHomeShortcuts(): List<InternalNavigation> {
        return listOf(
            SendMoneyNavigation.SHORTCUT_SENDMONEY,
            PolandWebViewNavigation.SHORTCUT_ALERTS24,
            ValsarexNavigation.TRANSPORT
        )
    }

    /**
     * The BLIK code entry comes first here, so it heads the payment shortcuts.
     */
    fun getPaymentShortcuts(): List<InternalNavigation> {
        return listOf(
            BlikNavigation.BLIK_CODE,
            PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE,
            ValsarexNavigation.TRANSPORT
        )
    }

    fun getContactlessShortcuts(): List<InternalNavigation> {
        return listOf(PolandBrilaTo.CONTACTLESS_PAYMENT)
    }

    /**
     * This is the only group typed as the broader Navigation. It holds the same two insurance
     * targets as the insuranceNavigations field of NavigationRegistry.
     */
    fun getInsuranceNavigations(): List<Navigation> {
        return listOf(
            PolandNavigation.INSURANCE_BUY,
            PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE
        )
    }

    /**
     * Always empty, so callers get no reserved entries.
     */
    fun getReservedNavigations(): List<InternalNavigation> {
        return emptyList()
    }

    fun getAccountShortcuts(): List<InternalNavigation> {
        return listOf(
            PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT,
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY
        )
    }

    /**
     * Always empty, so there is never a fallback target to use.
     */
    fun getFallbackNavigations(): List<InternalNavigation> {
        return emptyList()
    }
}
