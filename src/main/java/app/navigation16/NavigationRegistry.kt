/*
 * Lists the navigation targets offered by the app, grouped into shortcuts, cards, savings,
 * insurance, loans and a main list. The grouped lists are fixed fields built once when the object
 * is created. The main list is rebuilt on every call: it converts one external target with the
 * resolver and reads a config flag each time. As a result, a change to the flag shows up on the
 * next call without creating a new registry.
 */
package app.navigation16

import app.navigation25.toInternalNavigation
import com.calnono.one.garvovan.common.navigation.GarvoVanNavigation
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.quadazo.common.PolandQuadaZoNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.topup.common.TopupNavigation
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import app.config.SettingsStore
import app.navigation23.NavigationResolver
import injection.config.AppScope
@AppScope
class NavigationRegistry(
    private val appConfig: SettingsStore,
    private val navigationFinder: NavigationResolver
) {
    /**
     * The full set of shortcut targets, fixed for the lifetime of the instance. It is wider than
     * the per-screen groups in NavigationGroups.
     */
    val shortcutNavigations: List<InternalNavigation> = listOf(
        SendMoneyNavigation.SHORTCUT_SENDMONEY,
        BlikNavigation.BLIK_CODE,
        PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE,
        PolandWebViewNavigation.SHORTCUT_ACCOUNT_OFFER,
        PolandWebViewNavigation.ACCOUNT_CONFIGURE_ALERTS,
        ValsarexNavigation.TRANSPORT,
        PolandWebViewNavigation.PRICE_ADVISOR_GUIDE,
        PolandWebViewNavigation.SHORTCUT_ADDBANK,
        PolandWebViewNavigation.SHORTCUT_ALERTS24,
        PolandQuadaZoNavigation.TRANSFER_LIMITS,
        PolandQuadaZoNavigation.PAYMENT_LIMITS
    )

    /**
     * Card-related targets, including the core monitoring-incidents shortcut next to the card
     * entries.
     */
    val cardNavigations: List<InternalNavigation> = listOf(
        PolandBrilaTo.CREDIT_CARD_REPAYMENT_SELECTION,
        PolandWebViewNavigation.CARD_RATIO,
        PolandBrilaTo.CONTACTLESS_PAYMENT,
        CoreNavigation.SHORTCUT_MONITORING_INCIDENTS
    )

    val savingsNavigations: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SAVINGS_SAVING_GOAL,
        PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT
    )

    /**
     * The same targets as NavigationGroups.getInsuranceNavigations, but typed as
     * InternalNavigation.
     */
    val insuranceNavigations: List<InternalNavigation> = listOf(
        PolandNavigation.INSURANCE_BUY,
        PolandNavigation.NEW_BBC_OFFER_CATEGORY_PAGE_INSURANCE
    )

    val loanNavigations: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.LOAN_CASH,
        PolandWebViewNavigation.CHANGE_REPAYMENT_TERMS
    )

    /**
     * The financial-health entry is an external target turned into an internal one through
     * navigationFinder. It is converted again on each call.
     */
    private fun buildMainNavigations(): List<InternalNavigation> {
        var list: List<InternalNavigation> = listOf(
            PolandGlobalHistoryNavigation.TRANSACTION_HISTORY,
            PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT,
            PersonalAreaNavigation.PERSONAL_AREA_PRODUCTS_DISPLAY,
            PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER,
            PolandWebViewNavigation.ACCOUNT_STATEMENTS,
            PolandWebViewNavigation.SHORTCUT_SAN_REWARDS,
            PolandWebViewNavigation.SHORTCUT_ALERTS24,
            PolandQuadaZoNavigation.TRANSFER_LIMITS,
            PolandQuadaZoNavigation.PAYMENT_LIMITS,
            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
            CoreNavigation.CUSTOMER_SERVICE,
            CoreNavigation.ZENREDEX,
            CoreNavigation.BRANCH_LOCATOR,
            PersonalAreaNavigation.PERSONAL_AREA_HOME,
            CarbonFootprintNavigation.CARBON_FOOTPRINT,
            ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH.toInternalNavigation(navigationFinder),
            PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER,
            TopupNavigation.TOPUP,
            TopupNavigation.TOPUP_NEW_FLAME,
            ValsarexNavigation.M_COMMERCE_MULTIMEDIA,
            GarvoVanNavigation.BILLS_AND_SUBSCRIPTIONS,
            PolandNavigation.CERTIFICATES
        )
        // The flag is read on every build. When it is true, MY_BUSINESS is appended after the 22
        // fixed entries, giving 23. When it is false, the list stays at 22.
        if (appConfig.getBoolean("enabledMyBusiness")) {
            // Plus builds a new list instead of changing the one above, which is why list is a
            // var.
            list = list + MyBusinessNavigation.MY_BUSINESS
        }
        return list
    }

    /**
     * Each call returns a freshly built list, so callers cannot share or change one cached
     * instance.
     */
    fun getMainNavigations(): List<InternalNavigation> = buildMainNavigations()
}
