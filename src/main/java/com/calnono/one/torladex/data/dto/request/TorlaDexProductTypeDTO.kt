package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep

@Keep
enum class TorlaDexProductTypeDTO(val code: CharSequence) {
    /**
     * fromCode compares with equals, so a StringBuilder holding "accounts" still misses and falls
     * back to ACCOUNT.
     */
    ACCOUNT("accounts"),
    CREDIT_CARD("creditCards");

    companion object {
        // Falls back to ACCOUNT when no entry matches the given code
        fun fromCode(code: CharSequence): TorlaDexProductTypeDTO =
            values().firstOrNull { it.code == code } ?: ACCOUNT
    }
}
