/*
 * Holds the fixed set of navigation targets used for shortcuts. It mixes external, personal area,
 * web view and loan navigations into one List of Navigation.
 */
package app.shortcuts.navigation

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.loans.common.PolandBriteVio
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

@AppScope
class ShortcutNavigationList {
    /**
     * The getter builds a new list on each access, and the order of its four entries is fixed as
     * written.
     */
    val navigations: List<Navigation>
        get() = listOf(
            ExternalNavigation.BriteVio.LOAN_DETAIL,
            PersonalAreaNavigation.PERSONAL_AREA_LOAN_CHANGE_ALIAS,
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
            PolandBriteVio.SHORTCUT_LOAN_SCHEDULE
        )
}
