/*
 * Ties each key constant to the string held in keyMap, so callers can name a key by constant
 * instead of by raw text.
 */
package com.calnono.one.pl.webview.domain.usecase

enum class ParamKey(val keyMap: String) {
    ACCESS_TOKEN("access_token"),
    CLIENT_ID("clientId"),
    LANGUAGE("mlang"),
    OWNER_ID("ownerId"),
    PROFILE_ID("profileId"),
    ONE_APP("oneApp"),
    PRODUCT_ID("productId"),
    ACCOUNT("account"),
    ACCOUNT_NUMBER("accountNumber"),
    CARD_NUMBER("cardNumber"),
    TAB_NAME("tabName")
}
