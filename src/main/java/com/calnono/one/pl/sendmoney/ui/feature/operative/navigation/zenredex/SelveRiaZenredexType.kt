/*
 * Pairs two success constants with their string identifiers; callers read the string through
 * value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex

enum class SelveRiaZenredexType(val value: String) {
    ZENREDEX_URL_TAX_TRANSFER_SUCCESS("APP-RET-tax-payment-SUCCESS"),
    ZENREDEX_URL_TAX_TRANSFER_SME_SUCCESS("APP-RET-tax-payment-SME-SUCCESS")
}
