/*
 * Holds one transfer-success constant paired with its string identifier, exposed through value.
 */
package com.calnono.one.pl.sendmoney.ui.feature.operative.navigation.zenredex

enum class PelbeDexZenredexType(val value: String) {
    ZENREDEX_URL_SME_TRANSFER_SUCCESS("APP-RET-zus-transfer-SME-SUCCESS")
}
