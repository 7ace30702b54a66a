/*
 * Holds per-account preferences, a visibility flag and a product order number, all nullable.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class CurrentAccountsViewUserPrefDTO(
    val accounts: List<AccountUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
