/*
 * Ties each special-price transaction type to a string code; the constant names never appear in
 * the codes, so conversions must read code.
 */
package com.calnono.one.pl.sendmoney.domain.model.transfer

enum class SpecialPricesTransactionType(val code: String) {
    SIXTY_THREE(code = "ONEAPP_MOBILE_TRANSACTION"),
    FIFTY_NINE(code = "ONEAPP_TO_DEFINED_ACCOUNT_TRANSACTION"),
    FIFTY_EIGHT(code = "ONEAPP_OWN_TRANSACTION"),
    SEVENTY_ONE(code = "ONEAPP_MULTICURRENCY_MOBILE_TRANSACTION"),
    /**
     * SEVENTY_THREE and SEVENTY_SIX differ only by the _TOKEN suffix in their codes.
     */
    SEVENTY_THREE(code = "ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION_TOKEN"),
    SEVENTY_SIX(code = "ONEAPP_PLN_FROM_CURRENCY_ACCOUNT_TRANSACTION"),
    SEVENTY_TWO(code = "ONEAPP_FOREIGN_MOBILE_TRANSACTION"),
    SIXTY_ONE(code = "ONEAPP_OWN_CURRENCY_TRANSACTION")
}
