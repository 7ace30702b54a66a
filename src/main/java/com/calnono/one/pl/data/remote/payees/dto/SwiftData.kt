/*
 * Gson-mapped bank record tied to a BIC, with its id, branch, bank name, town, country and
 * address; every field is nullable.
 */
package com.calnono.one.pl.data.remote.payees.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class SwiftData(
    @JsonKey("id") val id: Int?,
    @JsonKey("bic") val bic: String?,
    @JsonKey("branchInfo") val branchInfo: BranchInfo?,
    @JsonKey("bankName") val bankName: String?,
    @JsonKey("town") val town: String?,
    @JsonKey("country") val country: String?,
    @JsonKey("countryCode") val countryCode: String?,
    @JsonKey("address") val address: String?,
    @JsonKey("cost") val cost: String?
)
