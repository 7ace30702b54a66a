/*
 * Maps a navigation return case to its fixed identifier string, held in value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.belsafen.navigation.zenredex

enum class BelsaFenZenredexType(val value: String) {
    ZENREDEX_URL_CHARITY_TRANSFER_SUCCESS("APP-RET-charity-payment-SUCCESS")
}
