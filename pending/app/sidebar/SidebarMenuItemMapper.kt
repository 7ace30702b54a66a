/*
 * Turns one sidebar menu model into a menu entry by matching its navigation target against a fixed
 * list of known destinations. Each match picks a localized title, converted to an annotated
 * string, plus an icon, analytics labels and a tracking command value. Plain destinations are
 * built from the model's menuNavigation alone. Personalization, security and consents are built as
 * sections whose children are handed to the three injected sub-mappers. The tracking command comes
 * from a private helper that asks a Poland-specific lookup first and a core lookup second, and any
 * navigation that is not listed yields null.
 */
package app.sidebar

import accessibility.toAnnotatedString
import app.icons.MenuIcon
import app.ids3.IconKeys
import app.menu.MenuEntry
import app.resources5.LocalizedStrings
import app.resources.ResourceIds
import app.sidebar.menu.ConsentsMenuMapper
import app.sidebar.menu.PersonalAreaMenuMapper
import app.sidebar.menu.SecurityMenuMapper
import app.tracking.label.AnalyticsParams
import app.ui.wrapper.FlameImage
import com.calnono.one.carbonfootprint.common.navigation.CarbonFootprintNavigation
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.domain.model.ItemSectionMenuModel
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.personalarea.navigation.PersonalAreaNavigation
import com.calnono.one.pl.blik.common.BlikNavigation
import com.calnono.one.pl.cards.common.PolandBrilaTo
import com.calnono.one.pl.globalhistory.common.PolandGlobalHistoryNavigation
import com.calnono.one.pl.valsarex.common.ValsarexNavigation
import com.calnono.one.pl.mobileauth.common.PolandMobileAuthNavigation
import com.calnono.one.pl.navigation.common.PolandNavigation
import com.calnono.one.pl.tellanex.common.navigation.PolandTellaNexNavigation
import com.calnono.one.pl.tellanex.ui.track.PolandMenuOptionForTrack
import com.calnono.one.pl.webview.common.PolandWebViewNavigation
import com.calnono.one.tellanex.track.CoreMenuOptionForTrack
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation
import tellanex.sidebar.buildMenuItem
import tellanex.sidebar.buildSectionItem

/**
 * The class keeps no state of its own beyond four read-only references. Because the constructor is
 * internal, code outside this module cannot call it directly, and
 * SidebarMenuItemMapperProvider.newInstance builds it instead.
 */
class SidebarMenuItemMapper internal constructor(
    private val stringLoader: LocalizedStrings,
    private val polandConsentsMapper: ConsentsMenuMapper,
    private val polandPersonalizationMapper: PersonalAreaMenuMapper,
    private val polandSecurityMapper: SecurityMenuMapper
) {

    /**
     * Maps a sidebar menu model to its menu item, or null when its navigation has no sidebar entry.
     */
    fun createMenuItem(item: ItemSectionMenuModel): MenuEntry.Option.Item? {
        // The navigation is read once, so the same value drives both the branch choice and every
        // trackingEventValue call below.
        val navigation = item.menuNavigation.navigation
        // Branches are tested from top to bottom by equality against navigation, and only the
        // chosen branch's arguments are evaluated. Each call therefore runs the string lookup and
        // the tracking lookup for one destination only. A new destination needs a branch here;
        // without one it reaches else and the method returns null. If two branches used the same
        // constant, the later one could never be reached.
        return when (navigation) {
            // Plain entries are built from item.menuNavigation, so nothing else on the model
            // reaches them. The entries down to ZENREDEX, together with the three sections, carry
            // a named analytics label. Every branch in this when shares the click_sidebar_option
            // event.
            PersonalAreaNavigation.PERSONAL_AREA_USER_DATA -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CLIENT_DATA).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.USER_DATA),
                analytics = "sidebarNavigationListItem_personalData",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // Section entries call buildSectionItem on the whole model rather than on
            // menuNavigation. They pass a lambda that hands the child list to
            // polandPersonalizationMapper.map and ignores the lambda's second argument. The
            // children are therefore mapped entirely by that mapper and never pass through this
            // when.
            PolandTellaNexNavigation.PERSONALIZATION -> item.buildSectionItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_PERSONALIZATION).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.PERSONALIZATION),
                analytics = "sidebarNavigationListItem_personalisation",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation),
                mapSubMenuItems = { items, _ -> polandPersonalizationMapper.map(items) },
            )

            // Security is also a section, but its constant comes from PersonalAreaNavigation,
            // while personalization and consents come from PolandTellaNexNavigation. Its children
            // go to polandSecurityMapper.
            PersonalAreaNavigation.PERSONAL_AREA_SECURITY -> item.buildSectionItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_SECURITY).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.SECURITY),
                analytics = "sidebarNavigationListItem_settingsSecurity",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation),
                mapSubMenuItems = { items, _ -> polandSecurityMapper.map(items) },
            )

            // Consents is the last of the three sections. Every branch after this one builds a
            // single item with no children.
            PolandTellaNexNavigation.CONSENTS -> item.buildSectionItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CONSENTS).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.CONSENTS),
                analytics = "sidebarNavigationListItem_consents",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation),
                mapSubMenuItems = { items, _ -> polandConsentsMapper.map(items) },
            )

            // Icons come from two key sets. Most of the early entries use MenuIcon, but this
            // branch, and every branch from the exchange shortcut to the end, uses IconKeys.
            PolandWebViewNavigation.COMPANY_DATA -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_MENU_COMPANY_DATA).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.COMPANY_DATA),
                analytics = "sidebarNavigationListItem_companyData",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // Its title key, MOBILE_AUTHORIZATION_MENU_TITLE, is the only one here without the
            // MENU_ITEM_ prefix, so a search over MENU_ITEM_ keys will miss it.
            PolandMobileAuthNavigation.MOBILE_AUTHORIZATION_MENU -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MOBILE_AUTHORIZATION_MENU_TITLE).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.MOBILE_AUTHORIZATION_MENU),
                analytics = "sidebarNavigationListItem_mobileAuthorization",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SHORTCUT_MEMBERGETMEMBER -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_MEMBER_GET_MEMBER).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.MEMBER_GET_MEMBER),
                analytics = "sidebarNavigationListItem_memberGetMember",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // Core destinations are matched alongside the Poland-specific ones. For these,
            // trackingEventValue still asks the Poland lookup first, so a Poland entry for the
            // same navigation would win over the core one.
            CoreNavigation.BRANCH_LOCATOR -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_FIND_ATM_BRANCH).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.FIND_BRANCH_ATM),
                analytics = "sidebarNavigationListItem_findAtmBranch",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // HELP_CENTER shares its title resource with CUSTOMER_SERVICE further down, so both
            // navigation values show the same text. They differ in other arguments: this branch
            // uses MenuIcon.CUSTOMER_SERVICE and a named analytics label. CUSTOMER_SERVICE uses
            // IconKeys.CUSTOMER_SERVICE and an empty label.
            CoreNavigation.HELP_CENTER -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_HELP_CENTER).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.CUSTOMER_SERVICE),
                analytics = "sidebarNavigationListItem_HelpCenter",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // ZENREDEX takes its title from MENU_ITEM_IMPROVE, and its analytics label follows
            // that title rather than the navigation name. It is the last branch with a named
            // analytics label.
            CoreNavigation.ZENREDEX -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_IMPROVE).toAnnotatedString(),
                icon = FlameImage.Resource(MenuIcon.IMPROVE),
                analytics = "sidebarNavigationListItem_improve",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // From here to the end of the when, every branch passes an empty analytics label.
            // Among the arguments, only the title, the icon and the navigation-derived
            // commandAnalytics tell these entries apart, apart from the BLIK branch's
            // isHighlighted.
            PolandWebViewNavigation.SHORTCUT_SANTANDEREXCHANGE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_EXCHANGE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.EXCHANGE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // The title key, icon key and navigation constant all share the TRANSPORT name here.
            // The constant comes from ValsarexNavigation, not PolandWebViewNavigation, so it
            // matches only that type's value.
            ValsarexNavigation.TRANSPORT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_TRANSPORT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.TRANSPORT),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SAVINGS_SAVING_GOAL -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_SAVING_GOAL).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.SAVING_GOAL),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // This is the only branch that passes isHighlighted, and it sets it to false. Every
            // other entry takes whatever default buildMenuItem declares. The title comes from
            // MENU_ITEM_INSTALLMENT_BLIK.
            BlikNavigation.BLIK_CODE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_INSTALLMENT_BLIK).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.BLIK),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation),
                isHighlighted = false
            )

            // The title key and the navigation name differ here: SHORTCUT_SENDMONEY is shown with
            // MENU_ITEM_INSTANT_PAYMENT and the SEND_MONEY icon.
            SendMoneyNavigation.SHORTCUT_SENDMONEY -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_INSTANT_PAYMENT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.SEND_MONEY),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.PRICE_ADVISOR_GUIDE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_PRICE_ADVISOR_GUIDE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.PRICE_ADVISOR),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // PolandBrilaTo supplies three destinations in this when: CREDIT_CARD_REPAYMENT,
            // CONTACTLESS_PAYMENT and CARD_GENERATE_QR_CODE. They are spread across the list
            // rather than grouped.
            PolandBrilaTo.CREDIT_CARD_REPAYMENT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CREDIT_CARD_REPAYMENT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CARD_REPAYMENT),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // Repaying a card in installments is matched under PolandWebViewNavigation, while the
            // credit-card repayment just above is matched under PolandBrilaTo. Each is a separate
            // branch with its own title and icon.
            PolandWebViewNavigation.CARD_REPAY_IN_INSTALLMENTS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CARD_REPAY_IN_INSTALLMENTS).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.INSTALLMENTS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandBrilaTo.CONTACTLESS_PAYMENT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CONTACTLESS_PAYMENT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CONTACTLESS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SHORTCUT_ALERTS24 -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_ALERTS24).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.ALERTS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // SHORTCUT_ADDBANK is titled with MENU_ITEM_BANK_ACCOUNT, while SHORTCUT_CHANGEALIAS
            // below uses MENU_ITEM_BANK_ACCOUNT_RENAME. The keys are close but distinct.
            PolandWebViewNavigation.SHORTCUT_ADDBANK -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_BANK_ACCOUNT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.ADD_BANK),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.NEW_BUY_BY_CLICK_OFFER -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_BUY_BY_CLICK_OFFER).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.BUY_BY_CLICK),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // PolandNavigation contributes three destinations in this when: INSURANCE_BUY,
            // SHORTCUT_OFFICE_APPOINTMENT and CERTIFICATES.
            PolandNavigation.INSURANCE_BUY -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_INSURANCE_BUY).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.INSURANCE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.LOAN_CASH -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CASH_LOAN).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CASH_LOAN),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // This constant is reached through ExternalNavigation.TorlaDexNavigation, so it has to
            // be written with that qualifier. Apart from that, it is matched like any other
            // Navigation value.
            ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_FINANCIAL_HEALTH).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.FINANCIAL_HEALTH),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SHORTCUT_ACCOUNTSERVICES -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_ACCOUNT_SERVICES).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.ACCOUNT_SERVICES),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // This PersonalAreaNavigation shortcut is built as a plain item, unlike
            // PERSONAL_AREA_SECURITY, which is built as a section.
            PersonalAreaNavigation.SHORTCUT_CHANGEALIAS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_BANK_ACCOUNT_RENAME).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CHANGE_ALIAS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SHORTCUT_NEWTERMDEPOSIT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_NEW_TERM_DEPOSIT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.TERM_DEPOSIT),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandNavigation.SHORTCUT_OFFICE_APPOINTMENT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_BANK_OFFICE_APPOINTMENT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.OFFICE_APPOINTMENT),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // This is the second use of MENU_ITEM_HELP_CENTER. The HELP_CENTER branch above
            // explains how the two entries differ.
            CoreNavigation.CUSTOMER_SERVICE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_HELP_CENTER).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CUSTOMER_SERVICE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            CarbonFootprintNavigation.CARBON_FOOTPRINT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CARBON_FOOTPRINT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CARBON_FOOTPRINT),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SHORTCUT_SAN_REWARDS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_SAN_REWARDS).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.REWARDS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.ACCOUNT_STATEMENTS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_ACCOUNT_STATEMENTS).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.ACCOUNT_STATEMENTS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // TRANSACTION_HISTORY is the only PolandGlobalHistoryNavigation value matched here.
            PolandGlobalHistoryNavigation.TRANSACTION_HISTORY -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_TRANSACTION_HISTORY).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.TRANSACTION_HISTORY),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            MyBusinessNavigation.MY_BUSINESS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_MY_BUSINESS_MENU_TITLE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.MY_BUSINESS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.MULTICURRENCY -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_MULTICURRENCY).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.MULTICURRENCY),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandBrilaTo.CARD_GENERATE_QR_CODE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CARD_QR_CODE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.QR_CODE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // SHORTCUT_MONEYBACK1 keeps its numeric suffix as it stands, while its title key
            // MENU_ITEM_MONEYBACK and icon MONEYBACK have none.
            PolandWebViewNavigation.SHORTCUT_MONEYBACK1 -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_MONEYBACK).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.MONEYBACK),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.ATM_PACKAGE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_ATM_PACKAGE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.ATM_PACKAGE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.SHORTCUT_INTERNATIONALEXPERIENCE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_INTERNATIONAL_EXPERIENCE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.INTERNATIONAL_EXPERIENCE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.MY_INVESTMENT -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_MY_INVESTMENT).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.INVESTMENT),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.MY_PERSONAL_DETAILS_AND_DOCUMENTS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_PERSONAL_DETAILS_AND_DOCUMENTS).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.PERSONAL_DOCUMENTS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.PENDING_ORDERS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_PENDING_ORDERS).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.PENDING_ORDERS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.BUY_FUNDS -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_BUY_FUNDS).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.BUY_FUNDS),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.KNOWLEDGE_BASE -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_KNOWLEDGE_BASE).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.KNOWLEDGE_BASE),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            PolandWebViewNavigation.INVESTMENT_SURVEY -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_INVESTMENT_SURVEY).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.INVESTMENT_SURVEY),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            // This is the last matched destination. Any navigation not listed above falls through
            // to the else after it, and the method returns null.
            PolandNavigation.CERTIFICATES -> item.menuNavigation.buildMenuItem(
                title = stringLoader.getString(ResourceIds.MENU_ITEM_CERTIFICATES).toAnnotatedString(),
                icon = FlameImage.Resource(IconKeys.CERTIFICATES),
                analytics = "",
                analyticsEvent = "click_sidebar_option",
                commandAnalytics = trackingEventValue(navigation)
            )

            else -> null
        }
    }

    /**
     * Builds the commandAnalytics value by looking the navigation up in PolandMenuOptionForTrack
     * first. CoreMenuOptionForTrack is asked only when that lookup, or its eventValue, is null.
     * For example, a navigation found in both lookups sends the Poland eventValue. One found only
     * in the core lookup sends the core value. One found in neither passes null to sidebarCommand.
     */
    private fun trackingEventValue(navigation: Navigation) = AnalyticsParams.SidebarParams.sidebarCommand(
        PolandMenuOptionForTrack.fromNavigation(navigation)?.eventValue
            ?: CoreMenuOptionForTrack.fromNavigation(navigation)?.eventValue
    )
}
