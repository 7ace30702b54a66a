/*
 * Holds a presentation order number, an account list and a visibility flag, all nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class AccountsViewDTO(
    val presentationOrderProducts: Int? = null,
    val accounts: List<AccountDTO>? = null,
    val isVisible: Boolean? = null,
)
