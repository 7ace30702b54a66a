/*
 * Returns short, fixed lists of card navigation destinations. Every getter builds a new list on
 * each call, so two calls give equal but distinct lists. The Alt and Fallback getters return the
 * same entries, in the same order, as their unsuffixed counterparts.
 */
package cards

import injection.config.AppScope
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

@AppScope
class ElvaFenSuggestions {
    /**
     * Alerts configuration comes first and alias change second.
     */
    fun getAlertAliasShortcuts(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.CARD_CONFIGURE_ALERTS,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS
    )

    /**
     * Wraps one entry in a list, matching the return type of the other getters.
     */
    fun getHoldingsShortcut(): List<InternalNavigation> = listOf(PolandBrilaTo.CARD_WITH_HOLDINGS)

    fun getDetailShortcut(): List<InternalNavigation> = listOf(BrilaTo.CARD_DETAIL)

    fun getAlertAliasShortcutsAlt(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.CARD_CONFIGURE_ALERTS,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS
    )

    fun getHoldingsShortcutAlt(): List<InternalNavigation> = listOf(PolandBrilaTo.CARD_WITH_HOLDINGS)

    fun getDetailShortcutAlt(): List<InternalNavigation> = listOf(BrilaTo.CARD_DETAIL)

    fun getAlertAliasShortcutsFallback(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.CARD_CONFIGURE_ALERTS,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS
    )

    fun getHoldingsShortcutFallback(): List<InternalNavigation> = listOf(PolandBrilaTo.CARD_WITH_HOLDINGS)

    /**
     * Same single detail entry as getDetailShortcut and getDetailShortcutAlt.
     */
    fun getDetailShortcutFallback(): List<InternalNavigation> = listOf(BrilaTo.CARD_DETAIL)
}
