/*
 * Groups card-related navigation destinations into fixed, ordered, read-only lists. The class has
 * no constructor parameters or methods. Every list is built once when an instance is created and
 * is exposed as a public property, with emptyActions holding no entries. Several lists hold the
 * same entries in the same order but are separate objects.
 */
package cards

import injection.config.AppScope
import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

/**
 * The suppression silences the inspection that would suggest narrowing these public properties to
 * private.
 */
@Suppress("MemberVisibilityCanBePrivate")
@AppScope
class ElvaFenShortcuts {

    val emptyActions: List<InternalNavigation> = emptyList()

    /**
     * Holds nine entries in this order; the alias, alerts, limits and monitoring-incident entries
     * also appear in monitoringActions.
     */
    val shortcuts: List<InternalNavigation> = listOf(
        SendMoneyNavigation.SHORTCUT_SENDMONEY,
        PolandBrilaTo.CREDIT_CARD_REPAYMENT,
        PolandBrilaTo.CARD_GOOGLE_WALLET,
        PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS,
        PolandBrilaTo.CARD_GENERATE_QR_CODE,
        PolandWebViewNavigation.SHORTCUT_ALERTS24,
        PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES,
        BrilaTo.CARD_MONITORING_INCIDENTS
    )

    /**
     * cardOverview and cardOverviewCompact hold the first three of these four entries, without the
     * statement history entry.
     */
    val cardDetails: List<InternalNavigation> = listOf(
        BrilaTo.CARD_DETAIL,
        PolandWebViewNavigation.PRICE_ADVISOR_CARD,
        PolandBrilaTo.CARD_WITH_HOLDINGS,
        PolandWebViewNavigation.CARD_STATEMENT_HISTORY
    )

    /**
     * Shares only the offer shortcut with multicurrencyActions and offerAndAtmActions.
     */
    val refundActions: List<InternalNavigation> = listOf(
        PolandBrilaTo.CARD_REFUND_FOR_PURCHASES,
        CoreNavigation.SHORTCUT_OFFER,
        PolandWebViewNavigation.CARD_CREDIT_LIMIT_INCREASE
    )

    /**
     * cardSecurityActions and cardSafetyActions repeat these four entries in the same order; each
     * is its own list, so editing one leaves the others unchanged.
     */
    val pinAndBlockActions: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.CARD_MANAGE_PIN,
        BrilaTo.CARD_BLOCK,
        BrilaTo.CARD_CVV_PAN_QUERY,
        PolandWebViewNavigation.CARD_USING_ABROAD
    )

    val monitoringActions: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_ALERTS24,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS,
        BrilaTo.CARD_MONITORING_INCIDENTS,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS,
        PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW
    )

    val cardOverview: List<InternalNavigation> = listOf(
        BrilaTo.CARD_DETAIL,
        PolandWebViewNavigation.PRICE_ADVISOR_CARD,
        PolandBrilaTo.CARD_WITH_HOLDINGS
    )

    /**
     * offerAndAtmActions holds the same three entries in the same order as this list.
     */
    val multicurrencyActions: List<InternalNavigation> = listOf(
        CoreNavigation.SHORTCUT_OFFER,
        PolandWebViewNavigation.CARD_MULTICURRENCY,
        PolandWebViewNavigation.CARD_ATM_PACKAGE
    )

    val cardSecurityActions: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.CARD_MANAGE_PIN,
        BrilaTo.CARD_BLOCK,
        BrilaTo.CARD_CVV_PAN_QUERY,
        PolandWebViewNavigation.CARD_USING_ABROAD
    )

    val aliasActions: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.SHORTCUT_ALERTS24,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS,
        PersonalAreaNavigation.PERSONAL_AREA_CARD_CHANGE_ALIAS,
        PolandWebViewNavigation.CARD_MODIFY_LIMITS_WEB_VIEW
    )

    /**
     * Same three entries as cardOverview, kept as a separate list.
     */
    val cardOverviewCompact: List<InternalNavigation> = listOf(
        BrilaTo.CARD_DETAIL,
        PolandWebViewNavigation.PRICE_ADVISOR_CARD,
        PolandBrilaTo.CARD_WITH_HOLDINGS
    )

    val offerAndAtmActions: List<InternalNavigation> = listOf(
        CoreNavigation.SHORTCUT_OFFER,
        PolandWebViewNavigation.CARD_MULTICURRENCY,
        PolandWebViewNavigation.CARD_ATM_PACKAGE
    )

    val cardSafetyActions: List<InternalNavigation> = listOf(
        PolandWebViewNavigation.CARD_MANAGE_PIN,
        BrilaTo.CARD_BLOCK,
        BrilaTo.CARD_CVV_PAN_QUERY,
        PolandWebViewNavigation.CARD_USING_ABROAD
    )
}
