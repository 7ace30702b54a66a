package com.calnono.one.torladex.data.dto.request

import androidx.annotation.Keep

/**
 * Same codes as TorlaDexProductTypeDTO, but without a fromCode lookup; the companion is
 * empty.
 */
@Keep
enum class TorlaDexProductTypeRequestDTO(val code: CharSequence) {
    ACCOUNT("accounts"),
    CREDIT_CARD("creditCards");

    companion object
}
