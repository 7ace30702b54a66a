/*
 * Lists the transaction types, each tied to the code it is exchanged as; for several entries the
 * constant name differs from its code, so lookups must go through fromCode rather than valueOf.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep

@Keep
enum class TypeTransactionDTO(val code: String) {
    DEFAULT_TRANSACTION("ONEAPP_MOBILE_TRANSACTION"),
    MULTICURRENCY_INTERNAL_TRANSACTION("ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION"),
    TWO_CURRENCY_TRANSACTION("TWO_CURRENCY_TRANSACTION"),
    ONEAPP_PREPAID_MOBILE_TRANSACTION("ONEAPP_PREPAID_MOBILE_TRANSACTION"),
    ONEAPP_PREPAID_SMS_TRANSACTION("ONEAPP_PREPAID_SMS_TRANSACTION"),
    ONEAPP_SPLIT_PAYMENT_TO_DEFINED("ONEAPP_SPLIT_PAYMENT_TO_DEFINED"),
    /**
     * Name and code differ here: fromCode("ONEAPP_FOREIGN_MOBILE_TRANSACTION") returns
     * SWIFT_TRANSACTION, while fromCode("SWIFT_TRANSACTION") returns null.
     */
    SWIFT_TRANSACTION("ONEAPP_FOREIGN_MOBILE_TRANSACTION"),
    OWN_CURRENCY_TRANSACTION("ONEAPP_OWN_CURRENCY_TRANSACTION"),
    /**
     * This code differs from the next entry's only by the trailing _TOKEN, so matching has to
     * compare whole strings exactly.
     */
    PLN_FROM_CURRENCY_ACCOUNT_TOKEN_TRANSACTION("ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN"),
    PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION("ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION"),
    OWN_TRANSACTION("ONEAPP_OWN_TRANSACTION"),
    TO_DEFINED_TRANSACTION("ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION"),
    ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION("ONEAPP_SPLIT_PAYMENT_TO_DEFINED_ACCOUNT_TRANSACTION"),
    ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION("ONEAPP_SPLIT_PAYMENT_MOBILE_TRANSACTION");

    companion object {
        /**
         * Linear search over values(); all codes are distinct, so at most one constant matches,
         * and an unknown or differently cased code yields null.
         */
        fun fromCode(code: String): TypeTransactionDTO? {
            TypeTransactionDTO.values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}
