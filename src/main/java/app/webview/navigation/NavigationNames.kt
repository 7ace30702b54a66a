/*
 * Extension property that gives each Poland web view navigation a string name, used by
 * PolandWebViewNavigationProvider as its internal route.
 */
package app.webview.navigation

import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation

val InternalNavigation.navigationName: String
    get() = when (this) {
        PolandWebViewNavigation.E_LEASING -> "eLeasing"
        // Both deposit entries share the name "deposit".
        PolandWebViewNavigation.DEPOSIT_OPEN,
        PolandWebViewNavigation.OPEN_DEPOSIT_COMPANY -> "deposit"

        PolandWebViewNavigation.E_HEALTH -> "eHealth"
        PolandWebViewNavigation.FACTORING -> "factoring"
        PolandWebViewNavigation.POS_TERMINAL -> "posPL"
        else -> ""
    }
