/*
 * Supplies smaller navigation lists than ShortcutNavigations. Two of them are always empty, and
 * one is the only list built from AccountNavigation.
 */
package app.shortcuts

import injection.config.AppScope
import com.calnono.one.accounts.domain.navigation.AccountNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

@AppScope
class ShortcutNavigationsAlt {

    /**
     * Both empty methods return the stdlib's shared empty list, so their results compare equal and
     * hold no entries.
     */
    fun emptyPrimaryNavigations(): List<InternalNavigation> = emptyList<InternalNavigation>()

    fun emptySecondaryNavigations(): List<InternalNavigation> = emptyList<InternalNavigation>()

    /**
     * Overlaps ShortcutNavigations: SHORTCUT_CHANGEALIAS and SHORTCUT_GENERATEQR also sit in
     * aliasNavigations there.
     */
    fun aliasNavigationsAlt(): List<InternalNavigation> = listOf(
        PersonalAreaNavigation.SHORTCUT_CHANGEALIAS,
        PolandWebViewNavigation.SHORTCUT_GENERATEQR,
        PolandWebViewNavigation.SHORTCUT_TRANSACTIONHISTORY
    )

    fun accountDetailNavigations(): List<InternalNavigation> = listOf(
        AccountNavigation.SHORTCUT_ACCOUNTDETAIL
    )

    fun accountServicesNavigations(): List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES
    )

}
