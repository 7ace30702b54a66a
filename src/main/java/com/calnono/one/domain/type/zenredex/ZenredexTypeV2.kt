package com.calnono.one.domain.type.zenredex

enum class ZenredexTypeV2(val value: String) {
    /**
     * Same constant name as ZenredexType.ZENREDEX_URL_GENERAL, but this value has no trailing "/".
     */
    ZENREDEX_URL_GENERAL("appnew-general")
}
