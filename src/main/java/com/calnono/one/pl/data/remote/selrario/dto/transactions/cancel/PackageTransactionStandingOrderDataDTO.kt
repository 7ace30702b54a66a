/*
 * Immutable standing-order schedule; its day fields stay unparsed strings, and no field accepts
 * null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.cancel

import androidx.annotation.Keep

@Keep
data class PackageTransactionStandingOrderDataDTO(
    val expirationDay: String,
    val firstExecutionDay: String,
    val frequency: Int,
    val info: String,
    val number: String,
    val periodType: String,
    val specificDay: Int
)
