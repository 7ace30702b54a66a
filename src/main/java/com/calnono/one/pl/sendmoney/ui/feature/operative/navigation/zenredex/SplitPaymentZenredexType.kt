/*
 * Holds one success constant whose string identifier callers read through value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex

enum class SplitPaymentZenredexType(val value: String) {
    ZENREDEX_URL_SP_TRANSFER_SUCCESS("APP-RET-split-payment-SME-SUCCESS")
}
