/*
 * Translates a navigation destination into the string value reported for menu tracking. The enum
 * pairs each tracked menu option with its event value, and the companion's lookup picks the option
 * for a given Navigation, giving null for destinations with no tracked option.
 */
package com.calnono.one.tellanex.track

import com.calnono.one.cards.common.navigation.BrilaTo
import com.calnono.one.domain.common.navigation.CoreNavigation
import com.calnono.one.domain.common.navigation.ExternalNavigation
import com.calnono.one.domain.common.navigation.Navigation
import com.calnono.one.mybusiness.common.navigation.MyBusinessNavigation
import com.calnono.one.pensions.common.navigation.PensionsNavigation
import com.calnono.one.receipts.navigation.ReceiptNavigation
import com.calnono.one.sendmoney.navigation.SendMoneyNavigation

/**
 * eventValue is the exact text reported; renaming a constant leaves tracking unchanged, while
 * editing its string changes what is sent.
 */
internal enum class CoreMenuOptionForTrack(
    val eventValue: String
) {
    GLOBAL_POSITION("globalPosition"),
    SEND_MONEY_HOME("sendMoney"),
    BILLS_TAXES("billTax"),
    PRODUCTS("myProduct"),
    MY_BUSINESS("myBusiness"),
    FINANCIAL_HEALTH("financial_health"),
    ACCOUNTS_HOME("account"),
    CARD_HOME("card"),
    DEPOSITS_HOME("deposit"),
    LOANS_HOME("loan"),
    PENSIONS_HOME("pensionPlan"),
    FUNDS_HOME("fund"),
    SAVING_INSURANCE("savingInsurance"),
    PROTECTION_INSURANCE("insurance"),
    CUSTOMER_SERVICE("customer_service"),
    SHORTCUT_IMPROVE("helpUsImprove");

    companion object {
        /**
         * Branches are tested top to bottom and the first match wins; for example,
         * CoreNavigation.PRODUCTS fails the first three checks and returns PRODUCTS, whose
         * eventValue is "myProduct". A destination matching no branch returns null, so callers
         * must handle the nullable result.
         */
        fun fromNavigation(navigation: Navigation) = when {
            navigation == CoreNavigation.GLOBAL_POSITION ->
                GLOBAL_POSITION
            navigation == SendMoneyNavigation.SHORTCUT_SENDMONEY ->
                SEND_MONEY_HOME
            navigation == ReceiptNavigation.SHORTCUT_BILLS ->
                BILLS_TAXES
            navigation == CoreNavigation.PRODUCTS ->
                PRODUCTS
            navigation == MyBusinessNavigation.MY_BUSINESS ->
                MY_BUSINESS
            navigation == BrilaTo.SHORTCUT_VIEWCARD ->
                CARD_HOME
            navigation == PensionsNavigation.PENSIONS_HOME ->
                PENSIONS_HOME
            navigation == CoreNavigation.SAVING_INSURANCE ->
                SAVING_INSURANCE
            navigation == CoreNavigation.PROTECTION_INSURANCE ->
                PROTECTION_INSURANCE
            navigation == CoreNavigation.CUSTOMER_SERVICE ->
                CUSTOMER_SERVICE
            navigation == CoreNavigation.SHORTCUT_IMPROVE ->
                SHORTCUT_IMPROVE
            // From here on destinations match by navigationName instead of by equality, so any
            // Navigation with the same name as these targets maps to the option, even if it is a
            // different object.
            navigation.navigationName == ExternalNavigation.AccountNavigation.ACCOUNTS_HOME.navigationName ->
                ACCOUNTS_HOME
            navigation.navigationName == ExternalNavigation.DepositsNavigation.DEPOSITS_HOME.navigationName ->
                DEPOSITS_HOME
            navigation.navigationName == ExternalNavigation.TorlaDexNavigation.FINANCIAL_HEALTH.navigationName ->
                FINANCIAL_HEALTH
            navigation.navigationName == ExternalNavigation.FundsNavigation.FUNDS_HOME.navigationName ->
                FUNDS_HOME
            navigation.navigationName == ExternalNavigation.BriteVio.LOANS_HOME.navigationName ->
                LOANS_HOME
            else -> null
        }
    }
}
