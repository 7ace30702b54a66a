/*
 * Groups shortcut navigation targets into fixed lists typed as InternalNavigation, mixing
 * PolandWebViewNavigation entries with PersonalAreaNavigation ones. Each call returns a new
 * read-only list in the order written.
 */
package app.shortcuts

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

@AppScope
class ShortcutNavigations {

    fun moneyBackNavigations(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_MONEYBACK1,
        PolandWebViewNavigation.SHORTCUT_MULTICURRENCY,
        PolandWebViewNavigation.SHORTCUT_ATMPACKAGE
    )

    /**
     * Five targets. OPEN_DEPOSIT_COMPANY is the only entry in this class without the SHORTCUT_
     * prefix.
     */
    fun offerNavigations(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER,
        PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT,
        PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE,
        PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER,
        PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY
    )

    /**
     * Nine targets, of which only SHORTCUT_CHANGEALIAS comes from PersonalAreaNavigation. Callers
     * that rely on positions must keep this order.
     */
    fun aliasNavigations(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_ADDBANK,
        PersonalAreaNavigation.SHORTCUT_CHANGEALIAS,
        PolandWebViewNavigation.SHORTCUT_CHANGEACCOUNT,
        PolandWebViewNavigation.SHORTCUT_GENERATEQR,
        PolandWebViewNavigation.SHORTCUT_ALERTS24,
        PolandWebViewNavigation.SHORTCUT_SOLMETRA,
        PolandWebViewNavigation.SHORTCUT_EDITGOAL,
        PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE,
        PolandWebViewNavigation.SHORTCUT_MYGOALS
    )

    /**
     * Four web view targets. SHORTCUT_TRANSACTIONHISTORY also appears in
     * ShortcutNavigationsAlt.aliasNavigationsAlt.
     */
    fun statementNavigations(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_PRICEADVISOR,
        PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY,
        PolandWebViewNavigation.SHORTCUT_ESTATEMENT,
        PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
    )
}
