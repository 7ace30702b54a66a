/*
 * Identifies a defined payer by short name, ID type and number, with tax number and full name
 * optional, so both may be null.
 */
package com.calnono.one.pl.data.remote.sendmoney.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

@Keep
data class DefinedPayerDTO(
    @JsonKey("shortName")
    val shortName: String,
    @JsonKey("taxNumber")
    val taxNumber: String?,
    @JsonKey("idType")
    val idType: DefinedPayerIdType,
    @JsonKey("idNumber")
    val idNumber: String,
    @JsonKey("name")
    val name: String?
)
