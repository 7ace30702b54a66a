/*
 * Builds the list of shortcut destinations the app offers. Most entries are fixed navigation
 * constants from several feature modules, kept in one set order. The financial-health entry is the
 * exception: it starts as an external navigation and is converted through the injected resolver so
 * it can sit in the same list type. A config flag then decides whether one business-area entry is
 * appended at the end. Each call builds a new list, and the config and resolver are consulted
 * every time.
 */
package shortcuts

import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.config.SettingsStore
import app.navigation23.NavigationResolver
import app.navigation25.toInternalNavigation
import injection.config.AppScope
/**
 * Holds no state beyond its two injected dependencies, so its output depends only on what they
 * return at call time.
 */
@AppScope
class ShortcutsProvider(private val staticAppConfig: SettingsStore,
                        private val navigationFinder: NavigationResolver) {
    fun getShortcuts(): List<InternalNavigation> {
        // The conversion runs on every call, so a change in what the resolver returns shows up the
        // next time shortcuts are requested.
        val navigation = ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH.toInternalNavigation(navigationFinder)
        // The order written here is the order of the returned list. The converted entry sits
        // between LOAN_CASH and SHORTCUT_ACCOUNTSERVICES. A mutable list is needed so the optional
        // entry can be added below.
        val list = mutableListOf(
            PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE,
            ValsarexNavigation.TRANSPORT,
            PolandWebViewNavigation.SAVINGS_SAVING_GOAL,
            BlikNavigation.BLIK_CODE,
            SendMoneyNavigation.SHORTCUT_SENDMONEY,
            PolandWebViewNavigation.PRICE_ADVISOR_GUIDE,
            PolandBrilaTo.CREDIT_CARD_REPAYMENT,
            PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS,
            PolandBrilaTo.CONTACTLESS_PAYMENT,
            PolandWebViewNavigation.SHORTCUT_ALERTS24,
            PolandWebViewNavigation.SHORTCUT_ADDBANK,
            PolandWebViewNavigation.NEW_BUY_BY_CLICK_OFFER,
            PolandNavigation.INSURANCE_BUY,
            PolandWebViewNavigation.LOAN_CASH,
            navigation,
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
            PersonalAreaNavigation.SHORTCUT_CHANGEALIAS,
            PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT,
            PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER,
            PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT,
            CoreNavigation.BRANCH_LOCATOR,
            CoreNavigation.HELP_CENTER,
            CoreNavigation.ZENREDEX,
            CarbonFootprintNavigation.CARBON_FOOTPRINT,
            PolandWebViewNavigation.SHORTCUT_SAN_REWARDS,
            PolandWebViewNavigation.ACCOUNT_STATEMENTS,
            PolandGlobalHistoryNavigation.TRANSACTION_HISTORY,
            PolandWebViewNavigation.MULTICURRENCY,
            PolandBrilaTo.CARD_GENERATE_QR_CODE,
            PolandWebViewNavigation.SHORTCUT_MONEYBACK1,
            PolandWebViewNavigation.ATM_PACKAGE,
            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE,
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU,
            PolandWebViewNavigation.COMPANY_DATA,
            PolandNavigation.CERTIFICATES
        )
        // The flag is read on every call. When it is true, MY_BUSINESS becomes the last entry,
        // after CERTIFICATES. When it is false, the list ends at CERTIFICATES.
        if (staticAppConfig.getBoolean("enabledMyBusiness")) {
            list.add(MyBusinessNavigation.MY_BUSINESS)
        }
        return list
    }
}
