/*
 * Carries a standing order's schedule fields; only the expiration and first execution days may be
 * null.
 */
package com.calnono.one.pl.data.remote.selrario.dto.transactions.list

import androidx.annotation.Keep

@Keep
data class PackageStandingOrderDataDTO(
    val expirationDay: String?,
    val firstExecutionDay: String?,
    val frequency: Int,
    val info: String,
    val number: String,
    val periodType: String,
    val specificDay: Int
)
