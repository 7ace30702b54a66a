/*
 * Holds a single transfer-success constant whose string identifier is read through value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex

enum class IxteFenZenredexType(val value: String) {
    ZENREDEX_URL_ZUS_TRANSFER_SUCCESS("APP-RET-zus-transfer-SUCCESS")
}
