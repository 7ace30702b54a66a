/*
 * Mirrors the deposits view DTO but lists per-deposit user preferences instead of full deposits;
 * every field defaults to null.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class DepositsViewUserPrefDTO(
    val deposits: List<DepositUserPrefDTO>? = null,
    val isVisible: Boolean? = null,
    val presentationOrderProducts: Int? = null
)
