/*
 * Holds fixed lists of navigation entries for separate app sections, each built once when the
 * class is constructed. depositNavigations is mainNavigations without the company deposit entry.
 * operateOfferNavigations and offerNavigations contain the same single entry.
 */
package rallatix.navigation2

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

@AppScope
class NavigationGroups {

    /**
     * Entries come from two enums, the web view navigation and the RallaTix navigation, typed as
     * their shared InternalNavigation interface.
     */
    val mainNavigations: List<InternalNavigation> =
        listOf(
            PolandWebViewNavigation.SHORTCUT_ALERTS24,
            PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS,
            PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN,
            PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE,
            PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
        )

    val operateOfferNavigations: List<InternalNavigation> =
        listOf(
            PolandWebViewNavigation.SAVINGS_OPERATE_OFFER
        )

    val accountNavigations: List<InternalNavigation> =
        listOf(
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
            PolandWebViewNavigation.SAVINGS_STATEMENT_HISTORY
        )

    val offerNavigations: List<InternalNavigation> =
        listOf(
            PolandWebViewNavigation.SAVINGS_OPERATE_OFFER
        )

    val depositNavigations: List<InternalNavigation> =
        listOf(
            PolandWebViewNavigation.SHORTCUT_ALERTS24,
            PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS,
            PolandWebViewNavigation.SAVINGS_DEPOSIT_OPEN,
            PolandWebViewNavigation.SAVINGS_DEPOSIT_CLOSE
        )

    val accountServicesNavigations: List<InternalNavigation> =
        listOf(
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
        )

}
