/*
 * Names the account-area destinations and answers, per destination, the lookups InternalNavigation
 * asks for. Each property is a when over this, so an entry gets a value only where it is listed.
 * Otherwise it falls back to null, or to an empty string for deepLink. The values are fixed per
 * constant, so adding an entry means checking all five lookups.
 */
package com.calnono.one.accounts.domain.navigation

import com.calnono.one.accounts.domain.location.AccountLocation.ACCOUNTS
import com.calnono.one.accounts.domain.location.AccountLocation.TRANSACTION
import com.calnono.one.domain.common.navigation.InternalNavigation
import com.calnono.one.domain.common.gartaza.GartaZaLocation
import com.calnono.one.domain.type.access.AccessType
import com.calnono.one.domain.type.access.SydaFenAccessType

enum class AccountNavigation: InternalNavigation {
    ACCOUNTS_HOME,
    ACCOUNTS_HOME_MY_BUSINESS,
    ACCOUNT_FILTER,
    ACCOUNT_TRANSACTIONS_SEARCH,
    ACCOUNT_PDF_EXTRACT,
    ACCOUNT_EXCEL_EXTRACT,
    ACCOUNTS_INTERN_NEXT_SETTLEMENT,
    ACCOUNT_TRANSACTION_PDF,
    ACCOUNT_TRANSACTION_DETAIL,
    ACCOUNT_SEARCHED_TRANSACTION_DETAIL,
    ACCOUNT_TRANSACTION_RETURN,
    ACCOUNT_TRANSACTION_REPEAT,
    SHORTCUT_ACCOUNTDETAIL,
    ACCOUNT_RELATED_TRANSACTIONS,
    SHORTCUT_MYSPACE,
    SHORTCUT_ACCOUNT_ONEPAYFX,
    SHORTCUT_ONEACCOUNT,
    ACCOUNT_GET_CERTIFICATES,
    SHORTCUT_FOREIGNCURRENCY,
    SHORTCUT_ACCOUNTS_CORREOSCASH,
    SHORTCUT_FINANCEPAYMENTS,
    SHORTCUT_AUTOMATICOPERATIONS,
    ACCOUNT_TESTAMENTARY,
    SHORTCUT_DONATE,
    SHORTCUT_CLOSEACCOUNT,
    CLOSE_ACCOUNT_OFFER,
    ACCOUNT_TRANSACTIONS_DUPLICATED;

    /**
     * Reuses the enum constant name, so renaming a constant changes the navigation name callers
     * see.
     */
    override val navigationName: String = name

    /**
     * Five entries map to this feature's AccountAccessType. SHORTCUT_ONEACCOUNT maps to
     * SydaFenAccessType.TO_PUBLIC_PRODUCTS instead, and all other entries yield null.
     */
    override val accessTypeTo: AccessType? get() =
        when (this) {
            ACCOUNTS_HOME -> AccountAccessType.TO_ACCOUNTS_HOME
            ACCOUNTS_HOME_MY_BUSINESS -> AccountAccessType.TO_ACCOUNTS_HOME_MY_BUSINESS
            SHORTCUT_ACCOUNTDETAIL -> AccountAccessType.TO_ACCOUNT_DETAIL
            ACCOUNT_RELATED_TRANSACTIONS -> AccountAccessType.TO_RELATED_TRANSACTIONS
            ACCOUNT_TRANSACTION_DETAIL -> AccountAccessType.TO_TRANSACTION_DETAIL
            SHORTCUT_ONEACCOUNT -> SydaFenAccessType.TO_PUBLIC_PRODUCTS
            else -> null
        }

    /**
     * Only SHORTCUT_ACCOUNTS_CORREOSCASH has a location here, and actionLocation returns the same
     * value for it.
     */
    override val location: GartaZaLocation? get() =
        when (this) {
            SHORTCUT_ACCOUNTS_CORREOSCASH -> ACCOUNTS.CASH_EMAILS_ACCOUNTS
            else -> null
        }

    /**
     * Only SHORTCUT_ONEACCOUNT yields a value here, while its actionLocation stays null.
     */
    override val zenrerexLocation: GartaZaLocation? get() =
        when (this) {
            SHORTCUT_ONEACCOUNT -> ACCOUNTS.NEW_ACCOUNT_ACCOUNT_BUTTON
            else -> null
        }

    /**
     * Most values come from ACCOUNTS; ACCOUNT_TRANSACTIONS_DUPLICATED is the one entry that uses
     * TRANSACTION. Unlisted entries, such as ACCOUNTS_HOME, give null.
     */
    override val actionLocation: GartaZaLocation? get() =
        when (this) {
            SHORTCUT_ACCOUNTS_CORREOSCASH -> ACCOUNTS.CASH_EMAILS_ACCOUNTS
            SHORTCUT_MYSPACE -> ACCOUNTS.ONE_ACCOUNT_BUTTON
            SHORTCUT_ACCOUNT_ONEPAYFX -> ACCOUNTS.FX_PAY
            SHORTCUT_FOREIGNCURRENCY -> ACCOUNTS.FOREIGN_CURRENCY
            ACCOUNT_GET_CERTIFICATES -> ACCOUNTS.CERTIFICATE_ACCOUNT_BUTTON
            SHORTCUT_FINANCEPAYMENTS -> ACCOUNTS.DIRECT_ACCESS_ACCOUNT_RECEIPT_FINANCING
            SHORTCUT_AUTOMATICOPERATIONS -> ACCOUNTS.ACCOUNT_MOREOPTIONS_AUTOMATIC_OPERATIONS
            SHORTCUT_DONATE -> ACCOUNTS.ACCOUNTS_HOME_DONATIONS
            ACCOUNT_TESTAMENTARY -> ACCOUNTS.TESTAMENTARY
            CLOSE_ACCOUNT_OFFER -> ACCOUNTS.CLOSE_ACCOUNT
            ACCOUNT_TRANSACTIONS_DUPLICATED -> TRANSACTION.ACCOUNT_TRANSACTIONS_DUPLICATED
            else -> null
        }

    /**
     * Typed as non-null, so entries without a listed link return an empty string; only
     * ACCOUNTS_HOME returns "account".
     */
    override val deepLink: String get() =
        when (this) {
            ACCOUNTS_HOME -> "account"
            else -> ""
        }
}
