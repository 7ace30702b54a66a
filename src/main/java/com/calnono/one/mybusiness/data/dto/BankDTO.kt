/*
 * Identifies a bank by its id, which is null when not supplied.
 */
package com.calnono.one.mybusiness.data.dto

import androidx.annotation.Keep

@Keep
data class BankDTO(
    val bankId: String? = null
)
