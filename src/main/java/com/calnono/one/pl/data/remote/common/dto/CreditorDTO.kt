/*
 * Describes a creditor's name and address under fixed JSON keys; every field is optional and
 * defaults to null, so any subset of them may be present.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CreditorDTO(
    @SerializedName("name") val name: String? = null,
    @SerializedName("townName") val townName: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("strName") val strName: String? = null,
    @SerializedName("buildingNo") val buildingNo: String? = null,
    @SerializedName("postCode") val postCode: String? = null
)
