/*
 * Savings accounts preferences: per-account entries, visibility and presentation order, each
 * nullable and defaulting to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class SavingsAccountsViewUserPrefDTO(
    val accounts: List<AccountUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
