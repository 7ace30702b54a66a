/*
 * Transaction kinds, with fromCode turning string codes into them.
 */
package com.calnono.one.pl.blik.domain.model

enum class BlikTransactionTypeModel {
    PURCHASES, CASHBACK, ATM_WITHDRAWAL, CASH_ADVANCE, WEB_PURCHASES, POS_REFUND, WEB_REFUND, ATM_WITHDRAWAL_PSP, PAY_BY_LINK, AUTO_PAYMENT;

    companion object {
        /**
         * Matches the exact code string: most codes carry a BLIK_ prefix, while AUTO_PAYMENT and
         * PAY_BY_LINK match their own names. Each of the ten constants has one code, e.g.
         * "BLIK_CASHBACK" gives CASHBACK. Any other string, including a different letter case,
         * gives null.
         */
        fun fromCode(code: String): BlikTransactionTypeModel? =
            when (code) {
                "AUTO_PAYMENT" -> AUTO_PAYMENT
                "BLIK_ATM_WITHDRAWAL" -> ATM_WITHDRAWAL
                "BLIK_PURCHASES" -> PURCHASES
                "BLIK_CASH_ADVANCE" -> CASH_ADVANCE
                "BLIK_WEB_PURCHASES" -> WEB_PURCHASES
                "BLIK_WEB_REFUND" -> WEB_REFUND
                "BLIK_POS_REFUND" -> POS_REFUND
                "BLIK_CASHBACK" -> CASHBACK
                "BLIK_ATM_WITHDRAWAL_PSP" -> ATM_WITHDRAWAL_PSP
                "PAY_BY_LINK" -> PAY_BY_LINK
                else -> null
            }
    }
}
