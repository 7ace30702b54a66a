/*
 * Each constant carries a fixed string value naming a BLIK code generation or BLIK transfer
 * success outcome, with separate SME variants.
 */
package com.calnono.one.pl.blik.ui.navigation.zenredex

enum class BlikZenredexType(val value: String) {
    ZENREDEX_URL_BLIK_CODE_SUCCESS("APP-RET-blik-code-generation-SUCCESS"),
    ZENREDEX_URL_BLIK_CODE_SME_SUCCESS("APP-RET-blik-code-generation-SME-SUCCESS"),
    ZENREDEX_URL_BLIK_TRANSFER_SUCCESS("APP-RET-blik-transfer-SUCCESS"),
    ZENREDEX_URL_BLIK_TRANSFER_SME_SUCCESS("APP-RET-blik-transfer-SME-SUCCESS");
}
