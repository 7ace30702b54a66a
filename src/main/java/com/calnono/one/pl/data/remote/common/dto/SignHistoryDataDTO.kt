/*
 * Gson-mapped record of one signing event: an integer login id, result, CIF number and application
 * id, a time kept as a raw string, and a SignTrnStateDTO state.
 */
package com.calnono.one.pl.data.remote.common.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SignHistoryDataDTO(
    @SerializedName("signLoginId")
    val signLoginId: Int,
    @SerializedName("signResult")
    val signResult: Int,
    @SerializedName("signTime")
    val signTime: String,
    @SerializedName("signTrnState")
    val signTrnState: SignTrnStateDTO,
    @SerializedName("signCifNumber")
    val signCifNumber: Int,
    @SerializedName("signApplicationId")
    val signApplicationId: Int
)
