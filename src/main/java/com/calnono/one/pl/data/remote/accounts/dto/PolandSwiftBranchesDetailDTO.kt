/*
 * Describes one SWIFT branch: its numeric id, BIC, branch code, bank, country, city, address and
 * short name.
 */
package com.calnono.one.pl.data.remote.accounts.dto

import androidx.annotation.Keep

@Keep
data class PolandSwiftBranchesDetailDTO(
    val branchId: Int,
    val bic: String,
    val branchCode: String,
    val bankName: String,
    val countryCode: String,
    val city: String,
    val address: String,
    val shortName: String
)
