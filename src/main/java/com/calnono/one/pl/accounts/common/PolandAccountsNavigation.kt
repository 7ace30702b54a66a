/*
 * Two Poland account navigation targets. navigationName is the constant's name, and deepLink is a
 * fixed snake_case string chosen by an exhaustive when.
 */
package com.calnono.one.pl.accounts.common

import com.calnono.one.domain.common.navigation.InternalNavigation

enum class PolandAccountsNavigation : InternalNavigation {

    OPERATE_ACCOUNT_FOREIGN_EXCHANGE,
    ACCOUNT_INTEREST_RATE;

    override val navigationName: String = name

    override val deepLink: String
        get() = when (this) {
            OPERATE_ACCOUNT_FOREIGN_EXCHANGE -> "operate_account_foreign_exchange"
            ACCOUNT_INTEREST_RATE -> "account_interest_rate"
        }
}
