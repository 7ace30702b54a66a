/*
 * Lists navigation entries per account state. Each property is a getter, so every read builds a
 * new list. Summary and default return the same three entries, and all other states return an
 * empty list.
 */
package rallatix.navigation2

import injection.config.AppScope
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.rallatix.common.navigation.PolandRallaTixNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.rallatix.common.navigation.QuavaVioNavigation

@AppScope
class QuavaVioNavigations {

    /**
     * The account detail entry comes first, then account services and alias change, and this order
     * is kept in the list.
     */
    val summaryNavigations: List<InternalNavigation>
        get() = listOf(
            QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL,
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
            PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS
        )

    /**
     * hidden, draft, pending, closed, archived and legacy all yield empty lists.
     */
    val hiddenNavigations: List<InternalNavigation>
        get() = listOf()

    val draftNavigations: List<InternalNavigation>
        get() = listOf()

    val pendingNavigations: List<InternalNavigation>
        get() = listOf()

    val defaultNavigations: List<InternalNavigation>
        get() = listOf(
            QuavaVioNavigation.SAVINGS_ACCOUNT_DETAIL,
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
            PolandRallaTixNavigation.SAVINGS_CHANGE_ALIAS
        )

    val closedNavigations: List<InternalNavigation>
        get() = listOf()

    val archivedNavigations: List<InternalNavigation>
        get() = listOf()

    val legacyNavigations: List<InternalNavigation>
        get() = listOf()

}
