/*
 * Supplies the fixed navigation entries for the user chevron and the shortcuts area. Anvil binds
 * it in the app scope. Each list property is delegated to MapToOption, which receives navigation
 * constants taken from several feature modules. The resolver and the interpreter are passed
 * straight to the LegacyNavigationProvider base class.
 */
package navigation.shortcuts

import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.LegacyNavigation
import com.calnono.one.domain.common.navigation.NavigationOption
import com.calnono.one.domain.common.navigation.ExternalNavigation.GpNavigation
import com.calnono.one.lorroren.common.navigation.LorroRenNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import com.squareup.anvil.annotations.ContributesBinding
import es.landatec.apps.domain.domain_objects.navigation.LegacyNavigationProvider
import injection.config.AppScope
import app.common.kotlin.ApiMarker
import app.navigation23.NavigationInterpreter
import app.navigation23.NavigationResolver

@ApiMarker
@AppScope
@ContributesBinding(AppScope::class)
class ShortcutNavigationProvider(
    navigationFinder: NavigationResolver,
    navigationInterpreter: NavigationInterpreter
) :
    LegacyNavigationProvider(navigationFinder, navigationInterpreter) {

    /**
     * The chevron list is built from a single navigation constant.
     */
    override val gpUserChevron: List<NavigationOption> by MapToOption(
        PolandNavigation.CHANGE_CUSTOMER_CONTEXT
    )

    /**
     * The entries come in three groups: a legacy operate shortcut and the payment flows, then four
     * core shortcuts, then web-view and other feature-module destinations.
     */
    override val shortcuts: List<NavigationOption> by MapToOption(

        LegacyNavigation.SHORTCUT_OPERATE,
        SendMoneyNavigation.SHORTCUT_SENDMONEY,
        PolandGlobalHistoryNavigation.TRANSACTION_HISTORY,
        BlikNavigation.BLIK_CODE,

        CoreNavigation.SHORTCUT_CUSTOMER_SERVICE,
        CoreNavigation.SHORTCUT_OFFER,
        CoreNavigation.SHORTCUT_IMPROVE,
        CoreNavigation.SHORTCUT_BRANCH_LOCATOR,

        PolandWebViewNavigation.HELP_CENTER_YOUR_AFFAIRS,
        PolandWebViewNavigation.ACCOUNT_STATEMENTS,
        CarbonFootprintNavigation.CARBON_FOOTPRINT,
        PolandWebViewNavigation.SHORTCUT_SAN_REWARDS,
        GpNavigation.SHORTCUT_HOME_PLANNER,
        LorroRenNavigation.SHORTCUT_ADD_OTHER_BANK,
        PolandWebViewNavigation.PRICE_ADVISOR_GUIDE
    )
}
