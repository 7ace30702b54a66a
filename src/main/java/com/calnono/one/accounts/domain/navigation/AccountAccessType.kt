/*
 * AccessType targets for account screens; AccountNavigation.accessTypeTo maps five of its entries
 * onto them.
 */
package com.calnono.one.accounts.domain.navigation

import com.calnono.one.domain.type.access.AccessType

enum class AccountAccessType: AccessType {
    TO_ACCOUNTS_HOME,
    TO_ACCOUNTS_HOME_MY_BUSINESS,
    TO_RELATED_TRANSACTIONS,
    TO_ACCOUNT_DETAIL,
    TO_TRANSACTION_DETAIL
}
