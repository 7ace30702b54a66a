/*
 * Maps each PolandMelmeRenType constant to the string resource id of its title, so callers can
 * label a transfer by its type. Related constants, such as token, authorization-level and
 * ONEAPP-prefixed variants, are grouped into one branch per title. The generic transfer title
 * collects the widest group of constants.
 */
package poland.melmeren.ui

import resources.ResourceIds
import com.calnono.one.pl.sendmoney.domain.model.scheduled.PolandMelmeRenType

/**
 * This when has no else branch, so adding a PolandMelmeRenType constant stops compilation
 * until it is given a title here. Many constants share one title, so the title alone does not
 * identify the type.
 */
fun PolandMelmeRenType.toTitleResId(): Int = when (this) {
    PolandMelmeRenType.SWIFT_TRANSACTION,
    PolandMelmeRenType.TWO_CURRENCY_TRANSACTION -> ResourceIds.resourceIdForeign
    PolandMelmeRenType.OWN_CURRENCY_TRANSACTION,
    PolandMelmeRenType.ONEAPP_OWN_CURRENCY_TRANSACTION -> ResourceIds.resourceIdOwnCurrency
    PolandMelmeRenType.SWIFT_MOBILE_TRANSACTION,
    PolandMelmeRenType.ONEAPP_FOREIGN_MOBILE_TRANSACTION -> ResourceIds.resourceIdForeignMobile
    // Own split payments get the own title here. The other split payment constants are grouped
    // under the generic transfer title further down.
    PolandMelmeRenType.OWN_TRANSACTION,
    PolandMelmeRenType.ONEAPP_OWN_TRANSACTION,
    PolandMelmeRenType.OWN_SPLIT_PAYMENT_TRANSACTION,
    PolandMelmeRenType.ONEAPP_SPLIT_PAYMENT_OWN_TRANSACTION -> ResourceIds.resourceIdOwn
    // Tax and ZUS each have a plain, a token and an ONEAPP constant, and each family maps to a
    // single title.
    PolandMelmeRenType.TAX_TRANSACTION,
    PolandMelmeRenType.TAX_TOKEN_TRANSACTION,
    PolandMelmeRenType.ONEAPP_TAX_TRANSACTION -> ResourceIds.resourceIdTax
    PolandMelmeRenType.ZUS_TRANSACTION,
    PolandMelmeRenType.ZUS_TOKEN_TRANSACTION,
    PolandMelmeRenType.ONEAPP_ZUS_TRANSACTION -> ResourceIds.resourceIdZus
    // Only MOBILE_TRANSACTION gets the mobile title. ONEAPP_MOBILE_TRANSACTION is listed in the
    // generic transfer group instead, and the foreign mobile constants have their own title above.
    PolandMelmeRenType.MOBILE_TRANSACTION -> ResourceIds.resourceIdMobile
    PolandMelmeRenType.DIRECT_DEBIT_PAYMENT -> ResourceIds.resourceIdDirectDebit
    PolandMelmeRenType.PAYROLL_TRANSFER -> ResourceIds.resourceIdPayroll
    // Besides defined-account and split payment transfers, this branch also takes both
    // PLN-from-currency-account constants, including the token one. As a result, none of these
    // shows a currency-specific or mobile-specific title.
    PolandMelmeRenType.DEFAULT_TRANSACTION,
    PolandMelmeRenType.TO_DEFINED_TRANSACTION,
    PolandMelmeRenType.ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION,
    PolandMelmeRenType.ONEAPP_MOBILE_TRANSACTION,
    PolandMelmeRenType.TO_DEFINED_SPLIT_PAYMENT_TRANSACTION,
    PolandMelmeRenType.ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION,
    PolandMelmeRenType.ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION,
    PolandMelmeRenType.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION,
    PolandMelmeRenType.ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN,
    PolandMelmeRenType.SPLIT_PAYMENT_TRANSACTION,
    PolandMelmeRenType.SPLIT_PAYMENT_MOBILE_TRANSACTION -> ResourceIds.resourceIdTransfer
    PolandMelmeRenType.BLIK_P2P_TRANSACTION,
    PolandMelmeRenType.ONEAPP_BLIK_P2P_TRANSACTION -> ResourceIds.resourceIdBlik
    PolandMelmeRenType.MULTICURRENCY_INTERNAL_TRANSACTION,
    PolandMelmeRenType.ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION,
    PolandMelmeRenType.MULTICURRENCY_SANTANDER_MOBILE_TRANSACTION -> ResourceIds.resourceIdMulticurrency
    PolandMelmeRenType.ONLINE_SHOP_TOKEN_TRANSACTION,
    PolandMelmeRenType.ONLINE_SHOP_TRANSACTION -> ResourceIds.resourceIdOnlineShop
    // The high and low authorization KRUS constants, both plain and ONEAPP, all share one title,
    // so the title does not show the authorization level.
    PolandMelmeRenType.KRUS_TRANSACTION_HIGH_AUTHORIZATION,
    PolandMelmeRenType.KRUS_TRANSACTION_LOW_AUTHORIZATION,
    PolandMelmeRenType.ONEAPP_KRUS_TRANSACTION_HIGH_AUTHORIZATION,
    PolandMelmeRenType.ONEAPP_KRUS_TRANSACTION_LOW_AUTHORIZATION -> ResourceIds.resourceIdKrus
    PolandMelmeRenType.ONEAPP_VALSAREX_TRANSACTION -> ResourceIds.resourceIdValsarex
    PolandMelmeRenType.ONEAPP_PREPAID_MOBILE_TRANSACTION,
    PolandMelmeRenType.ONEAPP_PREPAID_SMS_TRANSACTION -> ResourceIds.resourceIdPrepaid
    // UNDEFINED has its own resource instead of reusing the generic transfer title, so it is
    // labelled differently from DEFAULT_TRANSACTION.
    PolandMelmeRenType.UNDEFINED -> ResourceIds.resourceIdUndefined
}
