/*
 * Restricts account transactions to one movement type. ALL, the default, means no restriction.
 */
package com.calnono.one.accounts.domain.model.filter

import filter.Filter2

data class AccountTransactionTypeFilter(val type: Type = Type.ALL) : Filter2 {

    enum class Type {
        ALL,
        INCOME_CHECKS,
        PAY_CHECKS,
        CASH_INCOME,
        PAY_INCOME,
        TRANSFERS_RECEIVED,
        TRANSFERS_ISSUED,
        CHARGE_DOCUMENTS,
        CHARGE_RECEIPTS,
        WITHHOLDINGS;
    }

    /**
     * For example, WITHHOLDINGS gives true, while a default instance gives false.
     */
    override fun isActive() = type != Type.ALL
}
