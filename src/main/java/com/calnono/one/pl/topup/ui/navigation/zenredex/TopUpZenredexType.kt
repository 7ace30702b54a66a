/*
 * Enum that pairs the top-up success case with its fixed string value.
 */
package com.calnono.one.pl.topup.ui.navigation.zenredex

enum class TopUpZenredexType(val value: String) {
    ZENREDEX_URL_TOPUP_SUCCESS("APP-RET-blik-topup-SUCCESS")
}
